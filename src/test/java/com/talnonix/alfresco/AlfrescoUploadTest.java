/*
 * Tests AlfrescoUpload directly against servers given by host and port: creating spaces, and
 * uploading, reading, versioning, listing and deleting documents. Each test works in a folder of
 * its own under ECM, so tests that share the server on port 9001 do not see each other's
 * documents. A missing document comes back as null, as false, or as an AlfrescoFile without a
 * uuid, not as an exception.
 */
package com.talnonix.alfresco;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.alfresco.webservice.types.Reference;
import org.junit.jupiter.api.Test;

class AlfrescoUploadTest {

	private static final byte[] DATA = "invoice 1000".getBytes();

	private final AlfrescoUpload alfresco = new AlfrescoUpload("localhost", "9001", "admin", "admin");

	@Test
	void createPathMakesEachSpaceOnce() {
		Reference space = alfresco.createPath("ECM/Orders/1000");
		assertNotNull(space.getUuid());
		assertEquals("/app:company_home/cm:ECM/cm:Orders/cm:_x0031_000", space.getPath());
		// A second createPath of the same path must return the existing space, not a new one.
		assertEquals(space.getUuid(), alfresco.createPath("ECM/Orders/1000").getUuid());
	}

	@Test
	void uploadedDocumentComesBackAndMissingOneDoesNot() {
		assertNotNull(alfresco.uploadBytesToAlfresco("ECM/Up", "a.txt", DATA));
		AlfrescoFile file = alfresco.getContent("ECM/Up", "a.txt");
		assertNotNull(file.getUuid());
		assertArrayEquals(DATA, file.getFileData());
		assertArrayEquals(DATA, alfresco.readFile("ECM/Up", "a.txt"));
		assertTrue(alfresco.fileExists("ECM/Up", "a.txt"));
		// Uploading under a name that is already taken in the space returns null.
		assertNull(alfresco.uploadBytesToAlfresco("ECM/Up", "a.txt", DATA), "a second document of that name");
		assertNotNull(alfresco.uploadBytesToAlfresco("ECM/Up", "a b.txt", DATA));
		assertArrayEquals(DATA, alfresco.readFile("ECM/Up", "a b.txt"), "a name with a space");

		assertNull(alfresco.getContent("ECM/Up", "b.txt").getUuid());
		assertNull(alfresco.readFile("ECM/Up", "b.txt"));
		assertFalse(alfresco.fileExists("ECM/Up", "b.txt"));
	}

	@Test
	void updateCreatesThenChecksInAVersion() {
		assertNotNull(alfresco.updateBytesToAlfresco("ECM/Upd", "c.txt", DATA, "first"));
		// A first update of a missing document creates it, so it has no versioned-document
		// property yet.
		assertNull(property(alfresco.getProperties("ECM/Upd", "c.txt"), "Versioned Document"));

		assertNotNull(alfresco.updateBytesToAlfresco("ECM/Upd", "c.txt", "v2".getBytes(), "second version"));
		assertArrayEquals("v2".getBytes(), alfresco.readFile("ECM/Upd", "c.txt"));
		assertTrue(property(alfresco.getProperties("ECM/Upd", "c.txt"), "Versioned Document").contains("Description:second version"));
		AlfrescoFile file = alfresco.getContent("ECM/Upd").get(0);
		// Index 1 of the version history is 1.1, the version the second update checked in.
		assertEquals("1.1", file.getVersionNumber().get(1));
		assertEquals("second version", file.getVersionDesc().get(1));
	}

	@Test
	void spaceListsOnlyItsOwnDocuments() {
		alfresco.uploadBytesToAlfresco("ECM/List", "x.txt", DATA);
		alfresco.uploadBytesToAlfresco("ECM/List/Sub", "y.txt", DATA);
		alfresco.uploadBytesToAlfresco("ECM/Other", "z.txt", DATA);

		List<AlfrescoFile> files = alfresco.getContent("ECM/List");
		// Only x.txt counts: the document in the subspace Sub and the one in ECM/Other are not
		// listed.
		assertEquals(1, files.size());
		assertEquals("x.txt", files.get(0).getFileName());
		assertArrayEquals(DATA, files.get(0).getFileData());
	}

	@Test
	void deleteRemovesTheDocumentThenTheSpace() {
		alfresco.uploadBytesToAlfresco("ECM/Del", "d.txt", DATA);
		alfresco.uploadBytesToAlfresco("ECM/Del", "e.txt", DATA);

		assertTrue(alfresco.deleteDocument(alfresco.getContent("ECM/Del", "d.txt")));
		assertFalse(alfresco.fileExists("ECM/Del", "d.txt"));
		assertTrue(alfresco.fileExists("ECM/Del", "e.txt"));

		// Deleting the space also removes e.txt, which was still in it.
		assertTrue(alfresco.deleteSpace("ECM/Del"));
		assertFalse(alfresco.fileExists("ECM/Del", "e.txt"));
	}

	@Test
	void withoutServerThePropertiesFileGivesIt() {
		// The no-argument constructor takes its server from the properties file, so the document
		// lands on localhost:8080 and not on the 9001 server.
		assertNotNull(new AlfrescoUpload().uploadBytesToAlfresco("ECM/Default", "p.txt", DATA));
		assertTrue(new AlfrescoUpload("localhost", "8080", "admin", "admin").fileExists("ECM/Default", "p.txt"));
		assertFalse(alfresco.fileExists("ECM/Default", "p.txt"));
	}

	/** @return the value of the property of that name, or null */
	static String property(List<String[]> properties, String name) {
		for (String[] property : properties)
			if (property[0].equals(name))
				return property[1];
		return null;
	}
}
