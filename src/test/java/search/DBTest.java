/*
 * Checks that a DB keeps its documents and word lookups through an XML save and load, and that
 * documents added from many threads at once are all kept.
 */
package search;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.rmi.RemoteException;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DBTest {

	@Test
	void savesAndLoadsDocs(@TempDir Path dir) throws Exception {
		DB db = new DB();
		db.add(new Doc("a", "red fox"));
		db.add(new Doc("b", "red hen"));
		db.save(dir.resolve("db.xml").toString());
		DB loaded = DB.load(dir.resolve("db.xml").toString());
		Doc a = loaded.get("a");
		assertEquals("red fox", a.getText());
		// find must hand back the very Doc object that get returns, and its results follow
		// insertion order.
		assertSame(a, loaded.find("fox").get(0));
		assertEquals("red hen", loaded.find("red").get(1).getText());
		assertNull(DB.load(dir.resolve("none.xml").toString()).find("red"));
	}

	@Test
	void keepsDocsAddedAtOnce() throws Exception {
		DB db = new DB();
		IntStream.range(0, 50000).parallel().forEach(i -> {
			try {
				db.add(new Doc("t" + i, "w"));
			} catch (RemoteException e) {
				// add declares the checked RemoteException, which this lambda cannot throw, so it
				// is wrapped.
				throw new RuntimeException(e);
			}
		});
		assertEquals(50000, db.find("w").size());
	}

}
