/*
 * Remote contract: add or replace by title, fetch by title, find by word.
 */
package search;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface DBItf extends Remote {
	public void add(Doc d) throws RemoteException;

	public Doc get(String title) throws RemoteException;

	public List<Doc> find(String word) throws RemoteException;
}
