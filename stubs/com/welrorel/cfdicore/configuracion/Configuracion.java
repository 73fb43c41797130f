// Part of the host stand-in (stubs/): key/value pairs kept in a java.util.Properties XML file.
package com.welrorel.cfdicore.configuracion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Configuracion {

	private final Properties valores = new Properties();

	/** An absent file is an empty configuration; a malformed one throws. */
	protected Configuracion(File xml) throws IOException {
		if (xml.exists()) {
			try (InputStream entrada = new FileInputStream(xml)) {
				valores.loadFromXML(entrada);
			}
		}
	}

	public String getConfiguracion(String clave) { return valores.getProperty(clave); }

	/** In memory only; null removes the key. */
	protected void agregarConfiguracion(String clave, String valor) {
		if (valor == null) {
			valores.remove(clave);
		} else {
			valores.setProperty(clave, valor);
		}
	}

	public void escribirConfiguracion(File xml) throws IOException {
		xml.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream salida = new FileOutputStream(xml)) {
			valores.storeToXML(salida, null, StandardCharsets.UTF_8);
		}
	}
}
