/*
 * Holds a document's title and text, and splits the text into its distinct words in first-seen
 * order.
 */
package search;

import java.beans.ConstructorProperties;
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public class Doc implements Serializable {

	private String title;
	private String text;

	@ConstructorProperties({ "title", "text" })
	public Doc(String title, String text) {
		this.title = title;
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public Set<String> getWords() {
		Set<String> words = new LinkedHashSet<String>();
		// Splitting on runs of non-letter, non-digit characters leaves an empty first piece when
		// the text starts with one, such as ", fox" giving "" and "fox", so empty pieces are
		// skipped.
		for (String w : text.split("[^\\p{L}\\p{Nd}]+"))
			if (!w.isEmpty())
				words.add(w);
		return words;
	}

}
