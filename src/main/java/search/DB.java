/*
 * Keeps documents keyed by title plus an index from each word to the documents containing it,
 * offered to remote callers over RMI and stored as XML. add replaces any document with the same
 * title, unindexing the old one first. The public getters and setters are the properties
 * XMLEncoder writes and XMLDecoder restores.
 */
package search;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DB extends UnicastRemoteObject implements Serializable, DBItf {

	public DB() throws RemoteException {
	}

	private Map<String, Doc> docs = new HashMap<String, Doc>();

	public Map<String, Doc> getDocs() {
		return docs;
	}

	public void setDocs(Map<String, Doc> docs) {
		this.docs = docs;
	}

	public Map<String, List<Doc>> getCache() {
		return cache;
	}

	public void setCache(Map<String, List<Doc>> cache) {
		this.cache = cache;
	}

	private Map<String, List<Doc>> cache = new HashMap<String, List<Doc>>();

	/**
	 * Synchronized, so no add changes the maps while they are being encoded.
	 */
	public synchronized void save(String filename) {
		XMLEncoder enc;
		try {
			enc = new XMLEncoder(new FileOutputStream(filename));
			enc.writeObject(this);
			enc.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static DB load(String filename) {
		DB res;
		XMLDecoder dec;
		try {
			// A missing file gives an empty database; any other read failure returns null.
			if (!new File(filename).exists())
				return new DB();
			dec = new XMLDecoder(new FileInputStream(filename));
			res = (DB) dec.readObject();
			dec.close();
			return res;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public synchronized void add(Doc doc) throws RemoteException {
		// put returns the previous document under this title, whose words are removed from the
		// index before the new words go in.
		Doc old = docs.put(doc.getTitle(), doc);
		if (old != null)
			for (String w : old.getWords()) {
				cache.get(w).remove(old);
				// Empty lists are dropped, so find returns null rather than an empty list for
				// unused words.
				if (cache.get(w).isEmpty())
					cache.remove(w);
			}
		for (String w : doc.getWords()) {
			if (cache.containsKey(w)) {
				cache.get(w).add(doc);
			} else {
				List<Doc> l = new ArrayList<>();
				l.add(doc);
				cache.put(w, l);
			}
		}
	}

	@Override
	public synchronized Doc get(String title) throws RemoteException {
		if (docs.containsKey(title))
			return docs.get(title);
		else
			return null;
	}

	@Override
	public synchronized List<Doc> find(String word) throws RemoteException {
		// A copy is returned, so changes by the caller do not alter the index.
		if (cache.containsKey(word))
			return new ArrayList<>(cache.get(word));
		else
			return null;
	}

}
