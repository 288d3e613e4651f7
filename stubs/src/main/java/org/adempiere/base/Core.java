/*
 * Stand-in for iDempiere's Core (the host's service lookups) and for the OSGi runtime under it, written for
 * this project. A bundle is started as the runtime with Declarative Services starts it: each component file
 * its manifest names (Service-Component) is built and registered for the interfaces it provides, with its
 * properties; then its Bundle-Activator is started with a context on that bundle.
 */
package org.adempiere.base;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.xml.parsers.DocumentBuilderFactory;

import org.compiere.model.IAttachmentStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Core {

	/** A registered service: the bundle, the interface, the instance, its properties */
	private record Registration(String bundle, String service, Object instance, Properties properties) {
	}

	private static final List<Registration> s_services = new ArrayList<Registration>();
	private static final Map<String, BundleActivator> s_started = new HashMap<String, BundleActivator>();
	private static final Map<String, BundleContext> s_contexts = new HashMap<String, BundleContext>();

	/** Starts the bundle of that symbolic name found on the class path, unless it runs already */
	public static synchronized void startBundle(String symbolicName) throws Exception {
		if (s_started.containsKey(symbolicName))
			return;
		Enumeration<URL> manifests = Core.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			URL url = manifests.nextElement();
			Attributes headers;
			try (InputStream in = url.openStream()) {
				headers = new Manifest(in).getMainAttributes();
			}
			String name = headers.getValue("Bundle-SymbolicName");
			if (name == null || !name.split(";")[0].trim().equals(symbolicName))
				continue;
			String root = url.toString().substring(0, url.toString().length() - "META-INF/MANIFEST.MF".length());
			String components = headers.getValue("Service-Component");
			for (String component : components == null ? new String[0] : components.split(","))
				register(symbolicName, new URL(root + component.trim()));
			BundleActivator activator = (BundleActivator) Class.forName(headers.getValue("Bundle-Activator"))
					.getDeclaredConstructor().newInstance();
			BundleContext context = context(symbolicName, root);
			activator.start(context);
			s_started.put(symbolicName, activator);
			s_contexts.put(symbolicName, context);
			return;
		}
		throw new IllegalArgumentException("No bundle " + symbolicName);
	}

	/** Stops the bundle's activator and unregisters its services */
	public static synchronized void stopBundle(String symbolicName) throws Exception {
		BundleActivator activator = s_started.remove(symbolicName);
		if (activator != null)
			activator.stop(s_contexts.remove(symbolicName));
		s_services.removeIf(registration -> registration.bundle().equals(symbolicName));
	}

	private static void register(String bundle, URL component) throws Exception {
		Document xml;
		try (InputStream in = component.openStream()) {
			xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		Element implementation = (Element) xml.getElementsByTagName("implementation").item(0);
		Object instance = Class.forName(implementation.getAttribute("class")).getDeclaredConstructor().newInstance();
		Properties properties = new Properties();
		NodeList nodes = xml.getElementsByTagName("property");
		for (int i = 0; i < nodes.getLength(); i++)
			properties.setProperty(((Element) nodes.item(i)).getAttribute("name"), ((Element) nodes.item(i)).getAttribute("value"));
		nodes = xml.getElementsByTagName("provide");
		for (int i = 0; i < nodes.getLength(); i++)
			s_services.add(new Registration(bundle, ((Element) nodes.item(i)).getAttribute("interface"), instance, properties));
	}

	/** A context on the bundle: its symbolic name and its entries */
	private static BundleContext context(String symbolicName, String root) {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Core.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getSymbolicName" -> symbolicName;
				case "getEntry" -> entry(root + ((String) args[0]).replaceFirst("^/", ""));
				default -> throw new UnsupportedOperationException(method.getName());
				});
		return (BundleContext) Proxy.newProxyInstance(Core.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getBundle"))
						return bundle;
					throw new UnsupportedOperationException(method.getName());
				});
	}

	/** @return the URL, or null when nothing is there */
	private static URL entry(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new URL(url);
		} catch (IOException e) {
			return null;
		}
	}

	/** @return the registered services of that interface */
	public static <T> List<T> getServices(Class<T> type) {
		List<T> services = new ArrayList<T>();
		for (Registration registration : s_services)
			if (registration.service().equals(type.getName()))
				services.add(type.cast(registration.instance()));
		return services;
	}

	/** @return the attachment store registered for the storage provider's method, or null */
	public static IAttachmentStore getAttachmentStore(String method) {
		for (Registration registration : s_services)
			if (registration.service().equals(IAttachmentStore.class.getName())
					&& registration.properties().getProperty("method", "").equals(method))
				return (IAttachmentStore) registration.instance();
		return null;
	}
}
