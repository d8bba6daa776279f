/*
 * Keeps debug login accounts in an XML file on external storage, as account elements with username
 * and password attributes under an accounts root. Every public operation goes through
 * loadDocument, which creates the directory and an empty skeleton file when they are missing and
 * then parses the file. addAccount appends one element and rewrites the whole file, resetAccounts
 * deletes the file and re-adds a given list one entry at a time, and loadAccounts reads the
 * entries back into a map. addAccount is synchronized, so concurrent appends on the shared
 * instance don't interleave their read-modify-write.
 */
package com.lorrorex.courser.debug.tools;

import android.os.Environment;

import com.lorrorex.courser.debug.model.DebugEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DebugAccountStore {
    /**
     * Shared instance, created on the first call to getInstance.
     */
    private static DebugAccountStore instance;
    private final String storageDir;
    private final String accountFilePath;
    private final String accountElementName;
    private final String usernameAttribute;
    private final String passwordAttribute;

    public DebugAccountStore() {
        // All paths are fixed at construction: a lorrorex directory under the external storage
        // root, with debug_account.xml inside it.
        storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lorrorex";
        accountFilePath = storageDir + "/debug_account.xml";
        accountElementName = "account";
        usernameAttribute = "username";
        passwordAttribute = "password";
    }

    /**
     * Returns the parsed account file, or null when the parser can't be built, the file can't be
     * read or the file isn't well-formed XML. Callers treat null as nothing to do (addAccount) or
     * as an empty result (loadAccounts).
     */
    private Document loadDocument() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        File dirFile = new File(storageDir);
        // The directory has to exist before createNewFile below, which would otherwise throw an
        // IOException.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File fileResource = new File(accountFilePath);
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            // A missing file is created holding an empty accounts root, so the first addAccount
            // has a document element to append to. If createNewFile returns false because the file
            // appeared meanwhile, the existing file is parsed as it is.
            if (!fileResource.exists()) {
                if (fileResource.createNewFile()) {
                    try {
                        FileOutputStream outputStream = new FileOutputStream(fileResource, true);
                        PrintStream printStream = new PrintStream(outputStream);
                        printStream.print("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<accounts>\n</accounts>");
                        printStream.flush();
                        printStream.close();
                    } catch (FileNotFoundException exception) {
                        exception.printStackTrace();
                    }
                }
            }
            return builder.parse(fileResource);
        } catch (ParserConfigurationException exception) {
            exception.printStackTrace();
            return null;
        } catch (SAXParseException exception) {
            exception.printStackTrace();
            if (fileResource.exists()) {
                fileResource.delete();
                return null;
            }
        } catch (SAXException exception) {
            exception.printStackTrace();
            if (fileResource.exists()) {
                fileResource.delete();
                return null;
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Synchronized on the class so two threads can't both see null and build separate instances.
     */
    public static synchronized DebugAccountStore getInstance() {
        if (instance == null) {
            instance = new DebugAccountStore();
        }
        return instance;
    }

    /**
     * True only when a regular file was there and was removed; a missing file gives false.
     */
    private boolean deleteAccountFile() {
        File file = new File(accountFilePath);
        return file.exists() && file.isFile() && file.delete();
    }

    /**
     * Each call re-reads the file, appends one account element at the end of the root and writes
     * the full document back, so N accounts cost N parses and N writes. A username that is already
     * stored gets a second element rather than being replaced.
     */
    public synchronized void addAccount(String phone, String password) {
        Document document = loadDocument();
        if (document == null) {
            return;
        }
        Element rootElement = document.getDocumentElement();
        Element accountElement = document.createElement(accountElementName);
        accountElement.setAttribute(usernameAttribute, phone);
        accountElement.setAttribute(passwordAttribute, password);
        rootElement.appendChild(accountElement);
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        try {
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(document);
            // The output overwrites the file in place; a transform failure is only logged, so the
            // caller gets no sign that the account wasn't saved.
            StreamResult result = new StreamResult(new File(accountFilePath));
            transformer.transform(source, result);
        } catch (TransformerConfigurationException exception) {
            exception.printStackTrace();
        } catch (TransformerException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Replaces the stored accounts with the given list: the file is deleted, then each entry is
     * added in list order, and the first addAccount recreates the skeleton through loadDocument.
     * Each entry's name becomes the username and its value the password.
     */
    public boolean resetAccounts(List<DebugEntry> accounts) {
        // Fails only when a file is still present after the delete attempt; a file that never
        // existed counts as already cleared.
        if (!deleteAccountFile() && new File(accountFilePath).exists()) {
            return false;
        }
        // Checked after the delete, so a null list leaves the store empty and reports false.
        if (accounts == null) {
            return false;
        }
        for (DebugEntry entry : accounts) {
            addAccount(entry.name, entry.value);
        }
        return true;
    }

    /**
     * Maps username to password for every account element directly under any accounts element; an
     * unreadable file gives an empty map. Because it is a HashMap, file order is lost, and for a
     * repeated username the later entry wins.
     */
    public Map<String, String> loadAccounts() {
        Map<String, String> accounts = new HashMap<String, String>();
        Document document = loadDocument();
        if (document == null) {
            return accounts;
        }
        NodeList nodeList = document.getElementsByTagName("accounts");
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node child = nodeList.item(i).getFirstChild();
            while (child != null) {
                if (child.getNodeName().equals(accountElementName)) {
                    NamedNodeMap namedNodeMap = child.getAttributes();
                    Node nameNode = namedNodeMap.getNamedItem(usernameAttribute);
                    Node passwordNode = namedNodeMap.getNamedItem(passwordAttribute);
                    // An attribute's value is held in its text child; that child is read when
                    // present, otherwise the attribute node's own value is used.
                    if (nameNode.getLastChild() != null) {
                        nameNode = nameNode.getLastChild();
                    }
                    String name = nameNode.getNodeValue();
                    if (passwordNode.getLastChild() != null) {
                        passwordNode = passwordNode.getLastChild();
                    }
                    accounts.put(name, passwordNode.getNodeValue());
                }
                child = child.getNextSibling();
            }
        }
        return accounts;
    }
}
