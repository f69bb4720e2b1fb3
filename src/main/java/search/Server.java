/*
 * Loads the database from db.xml, binds it as db in an RMI registry on port 9999, and saves it
 * back on shutdown.
 */
package search;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class Server {

	public static void main(String[] args) {
		DB db = DB.load("db.xml");
		try {
			Registry reg = LocateRegistry.createRegistry(9999);
			reg.bind("db", db);
			Runtime.getRuntime().addShutdownHook(new Thread(() -> db.save("db.xml")));
			System.out.println("server running...");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
