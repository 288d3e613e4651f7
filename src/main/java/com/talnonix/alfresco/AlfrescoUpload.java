/*
 * Wraps the inherited Alfresco content service with path-based operations: it resolves a
 * slash-separated path below the company home and then reads, checks, uploads, updates or deletes
 * content in the resulting space. While resolving, it creates a space wherever the lookup reports
 * none. Connection settings and content metadata are held in inherited fields, set through the
 * constructor or the setters. Each public operation other than the setters opens its own session
 * with startSession and closes it with endSession. The private createPathToAlfrescoNoSession walk
 * expects a session to be open already. Most failures are caught, printed to standard error and
 * turned into a null, false or empty result rather than thrown.
 */
package com.talnonix.alfresco;

import com.talnonix.alfresco.content.AlfrescoContentService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.alfresco.webservice.types.Reference;

public class AlfrescoUpload extends AlfrescoContentService {

	public AlfrescoUpload(){}
	
	/**
	 * Stores the connection settings in inherited fields; no session is opened until an operation
	 * runs.
	 */
	public AlfrescoUpload(String server_host, String server_port,
			String server_username, String server_password) {
		this.server_host = server_host;
		this.server_port = server_port;
		this.server_username = server_username;
		this.server_password = server_password;
	}

	public void setServer_host(String server_host) {
		this.server_host = server_host;
	}
	

	public void setServer_port(String server_port) {
		this.server_port = server_port;
	}
	public void setServer_username(String server_username) {
		this.server_username = server_username;
	}

	public void setServer_password(String server_password) {
		this.server_password = server_password;
	}
	
	/**
	 * The content and space metadata setters only store values in inherited fields; nothing is
	 * sent to the server here.
	 */
	public void setContentDescription(String description){
		
		this.content_description = description;
		
	}
	public void setContentTitle(String title){
		
		this.content_title = title;
		
	}
	public void setContentAuthor(String author){
		
		this.content_author = author;
		
	}
	public void setSpaceDescription(String description){
		
		this.space_description = description;
	}
	
	/**
	 * Walks the path one segment at a time, so "a/b" is looked up as "/a" and then "/a/b". A
	 * segment is created under the current parent only when the lookup returns a reference with no
	 * UUID, and parent is replaced only in that case. Returns that parent, or null if any call
	 * throws, and closes the session either way.
	 */
	public Reference createPath(String path){
		
		Reference parent = null;
		
		startSession();
		
		String[] alfresco_path = path.split("/");

		try{

			parent = this.getCompanyHome();
			String currentNode = "";

			for(String unitPath: alfresco_path){

				currentNode = currentNode +  "/" + unitPath;

				Reference node = this.getSpaceReference(currentNode);

				if(node != null && node.getUuid() == null){

					parent = this.createSpace(parent, unitPath);

				}
			}

		}catch(Exception e){

			System.err.println("Error Creating the Alfresco Path");
			parent = null;
		}

		endSession();

		return parent;		
	}
	
	/**
	 * Same walk as createPath, but without opening or closing a session, so callers must call
	 * startSession before it and endSession after it.
	 */
	private Reference createPathToAlfrescoNoSession(String path) {

		String[] alfresco_path = path.split("/");

		Reference parent = null;

		try {

			parent = getCompanyHome();
			String currentNode = "";

			for (String unitPath : alfresco_path) {

				currentNode = currentNode + "/" + unitPath;

				Reference node = getSpaceReference(currentNode);

				if (node != null && node.getUuid() == null) {

					parent = createSpace(parent, unitPath);

				}
			}
			return parent;

		} catch (Exception e) {

			System.err.println("Error Creating the Alfresco Path");
			parent = null;
			
			return parent;
		}
		
	}

	/**
	 * Returns the children of the resolved space, or null when the path cannot be resolved or the
	 * query throws.
	 */
	public List<AlfrescoFile> getContent(String path) {

		List<AlfrescoFile> retList = null;
		Reference ref = null;
		try {
			startSession();

			ref = createPathToAlfrescoNoSession(path);

			if (ref != null) {

				retList = queryChildren(ref);
			}
		} catch (Exception e) {

			System.err.print("Error Loading Content Space: " + e.getLocalizedMessage());

		}

		endSession();

		return retList;

	}
	
	/**
	 * Always returns a non-null AlfrescoFile with the name set. Path, store, UUID and data are
	 * filled only when the file is found, so callers test getUuid for null to detect a missing
	 * file.
	 */
	public AlfrescoFile getContent(String path, String fileName) {

		AlfrescoFile afile = new AlfrescoFile();

		// refExists opens and closes its own session, so a second session is started below to read
		// the content.
		Reference ref = refExists(path, fileName);

		afile.setFileName(fileName);

		if (ref != null) {

			try {
				startSession();

				afile.setPath(ref.getPath());
				afile.setStore(ref.getStore());
				afile.setUuid(ref.getUuid());

				afile.setFileData(getContentAsByte(ref));

			} catch (Exception e) {
				System.err.println("Error getting the content of the file: " + e.getLocalizedMessage());

			}
			endSession();
		}
		return afile;
	}
	
	/**
	 * Returns an empty list, not null, when the file is not found.
	 */
	public List<String[]> getProperties(String path, String fileName){
		
		List<String[]> props = new ArrayList<String[]>();
		
		Reference ref = refExists(path, fileName);
		
		if(ref != null){
			
			startSession();
			props = this.getProperties(ref);
			
			endSession();
		}
		
		return props;
	}

	/**
	 * True only when the path resolves and the inherited getContent lookup returns a reference for
	 * the file name.
	 */
	public boolean fileExists(String path, String fileName) {

		boolean exists = false;
		try {

			startSession();

			Reference ref = createPathToAlfrescoNoSession(path);

			if (ref != null) {

				if (getContent(ref, fileName) != null) {

					exists = true;
				}
			}

		} catch (Exception e) {

			System.err.println("Error getting the content of the file: " + e.getLocalizedMessage());

		}
		endSession();
		return exists;

	}

	/**
	 * Resolves the path and looks up the named file in a single session, returning its reference,
	 * or null when it is absent or an error occurs.
	 */
	private Reference refExists(String path, String fileName) {

		Reference exists = null;

		try {
			
			startSession();

			Reference ref = createPathToAlfrescoNoSession(path);

			if (ref != null) {

				exists = getContent(ref, fileName);

			}

		} catch (Exception e) {

			System.err.println("Error getting the Space reference: " + e.getLocalizedMessage());

		}

		endSession();
		return exists;
	}

	/**
	 * Checks existence first in a separate session, then reopens a session and resolves the path
	 * again to read the bytes. Returns null if the file is missing or reading fails.
	 */
	public byte[] readFile(String path, String fileName) {

		byte[] data = null;

		if (fileExists(path, fileName)) {

			try {
				startSession();

				Reference ref = createPathToAlfrescoNoSession(path);

				if (ref != null) {

					data = getContentAsByte(ref, fileName);
				}

			} catch (Exception e) {

				System.err.println("Error reading the file: " + e.getLocalizedMessage());
			}

			endSession();
		}

		return data;
	}
	
    /**
     * Reads the local file, then updates the document if one with this name already exists in the
     * space and creates it otherwise, passing the aspect in both cases.
     */
    private Reference uploadFileToAlfresco(Reference space, String name, String pathToFile, Aspect as){
    	
        Reference doc = null;
        startSession();

        byte[] data = fileToByte(pathToFile);
        try {

            doc = getContent(space, name);

            if (doc == null) {

                doc = createDocument(space, name, data, as);

            }else{
            	
                doc = updateDocument(doc, name, data, as);

            }

        } catch (Exception e) {

            System.err.println("Uploading the Alfresco to the file: " + e.getLocalizedMessage());
        }

        endSession();

        return doc;
    }
	
	/**
	 * Resolves the path as createPath does, then updates an existing document of this name with
	 * the data and description, or creates a new one. The description is passed only on update.
	 * Returns null on failure.
	 */
	public Reference updateBytesToAlfresco(String path, String name,
			byte[] data, String description) {

		Reference doc = null;

		startSession();

		String[] alfresco_path = path.split("/");

		Reference parent = null;

		try {

			parent = this.getCompanyHome();
			String currentNode = "";

			for (String unitPath : alfresco_path) {

				currentNode = currentNode + "/" + unitPath;

				Reference node = this.getSpaceReference(currentNode);

				if (node != null && node.getUuid() == null) {

					parent = this.createSpace(parent, unitPath);

				}
			}

			if (parent != null) {

				doc = getContent(parent, name);

				if (doc == null) {
					doc = this.createDocument(parent, name, data);

				} else {
					doc = this.updateDocument(doc, name, data, description);
				}

			}

		} catch (Exception e) {

			System.err.println("Error uploading the content: " + e.getLocalizedMessage());
			parent = null;

		}

		this.endSession();

		return doc;
	}
	
	/**
	 * Unlike updateBytesToAlfresco, this does not check for an existing document; createDocument
	 * is always called on the resolved space.
	 */
	public Reference uploadBytesToAlfresco(String path, String name, byte[] data) {

		Reference doc = null;

		startSession();

		String[] alfresco_path = path.split("/");

		Reference parent = null;

		try {

			parent = this.getCompanyHome();
			String currentNode = "";

			for (String unitPath : alfresco_path) {

				currentNode = currentNode + "/" + unitPath;

				Reference node = this.getSpaceReference(currentNode);

				if (node != null && node.getUuid() == null) {

					parent = this.createSpace(parent, unitPath);

				}
			}

			if (parent != null) {

				doc = this.createDocument(parent, name, data);
			}

		} catch (Exception e) {

			System.err.println("Error uploading the content: " + e.getLocalizedMessage());
			parent = null;

		}

		this.endSession();

		return doc;
	}
	
	/**
	 * Returns true when the delete call completes without throwing, and false for a null file.
	 */
	public boolean deleteDocument(AlfrescoFile aFile){
		
		boolean ret = false;
		
		startSession();
		 
		try {
			
			if(aFile != null){
			
				this.deleteSpace(aFile);
				ret = true;
			}
				
			
		} catch (Exception e) {
			
			System.err.println("Error Deleting the Document: " + e.getLocalizedMessage());
		}
		
		endSession();
		
		return ret;
	}

	/**
	 * Resolves the path with the same walk, which may create spaces, then deletes the resulting
	 * space. True means the delete call returned without an exception.
	 */
	public boolean deleteSpace(String path) {

		boolean ret = false;

		startSession();

		String[] alfresco_path = path.split("/");

		Reference parent = null;

		try {

			parent = this.getCompanyHome();
			String currentNode = "";

			for (String unitPath : alfresco_path) {

				currentNode = currentNode + "/" + unitPath;

				Reference node = this.getSpaceReference(currentNode);

				if (node != null && node.getUuid() == null) {

					parent = this.createSpace(parent, unitPath);

				}
			}

			if (parent != null) {

				this.deleteSpace(parent);
				ret = true;
			}

		} catch (Exception e) {

			System.err.println("Error Deleting the Space: " + e.getLocalizedMessage());
			parent = null;

		}

		this.endSession();
		return ret;

	}
	
	/**
	 * Same walk as uploadBytesToAlfresco, but reports success as a boolean, true only when
	 * createDocument returns a non-null reference. Prints the stack trace on failure.
	 */
	@Deprecated
	public boolean uploadFileToAlfresco(String path, String name, byte[] data) {

		/**
		 * Uploads the data with the file name to the path
		 */

		boolean res = false;

		startSession();

		String[] alfresco_path = path.split("/");

		Reference parent = null;

		try {

			parent = this.getCompanyHome();
			String currentNode = "";

			for (String unitPath : alfresco_path) {

				currentNode = currentNode + "/" + unitPath;

				Reference node = this.getSpaceReference(currentNode);

				if (node != null && node.getUuid() == null) {

					parent = this.createSpace(parent, unitPath);

				}
			}

			if (parent != null) {

				if (this.createDocument(parent, name, data) != null) {

					res = true;
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
			parent = null;

		}

		this.endSession();
		return res;

	}
	
	/**
	 * Memory-maps the file read-only and copies the mapped bytes into a new array of the channel's
	 * size. Returns null if opening or mapping throws an IOException.
	 */
	private byte[] fileToByte(String pathToFile){

        File f = new File(pathToFile);
        FileInputStream fin = null;
        FileChannel ch = null;
        byte[] bytes = null;
        try {
            // inizializza il canale sul file
            fin = new FileInputStream(f);
            ch = fin.getChannel();
            int size = (int) ch.size();
            MappedByteBuffer buf = ch.map(FileChannel.MapMode.READ_ONLY, 0, size);
            // trasferisce i dati in un byte array
            bytes = new byte[size];
            
                buf.get(bytes);
        } catch (IOException e) {
                e.printStackTrace();
        }finally{
                // Closes both the stream and the channel whether or not reading succeeded.
                try {
                        if(fin!=null){
                                fin.close();
                        }
                        if(ch!=null){
                                ch.close();
                        }
                } catch (IOException e) {
                        e.printStackTrace();
                }
        }
        return bytes;
        
    }

}
