/*
 * Saves an empty db.xml in the working directory, starts the server, and uses it as a remote DBItf
 * found under "db" on port 9999.
 */
package search;

import static org.junit.jupiter.api.Assertions.*;

import java.rmi.registry.LocateRegistry;
import java.util.List;

import org.junit.jupiter.api.Test;

class ServerTest {

	@Test
	void servesDocsOverRmi() throws Exception {
		new DB().save("db.xml");
		Server.main(new String[0]);
		DBItf db = (DBItf) LocateRegistry.getRegistry("localhost", 9999).lookup("db");
		db.add(new Doc("a", "the fox, the hen"));
		db.add(new Doc("b", "a fox"));
		assertEquals("a fox", db.get("b").getText());
		assertEquals(List.of("a", "b"), db.find("fox").stream().map(Doc::getTitle).toList());
		// "the" occurs twice in doc a but matches that document once.
		assertEquals(1, db.find("the").size());
		assertNull(db.get("c"));
		assertNull(db.find("cat"));
	}

}
