/*
 * Keeps the divisor's settings in one lazily created instance, loaded from configE.xml under a
 * Sistema folder relative to the working directory. Getters and package-private setters map four
 * values onto string keys of the inherited configuration store, and writing to disk is left to the
 * caller.
 */
package com.welrorel.divisortxt.configuracion;

import com.welrorel.cfdicore.configuracion.Configuracion;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import java.io.File;
import java.io.IOException;

public class ConfiguracionDivisor extends Configuracion {
	
	static final File location = new File("Sistema" + File.separator + "configE.xml");

	private ConfiguracionDivisor(File xml) throws IOException {
		super(xml);
	}

	private static ConfiguracionDivisor instance = null;

	public static ConfiguracionDivisor getInstance() {
		// Not synchronized. If loading throws IOException, a dialog is shown, null is returned,
		// and the next call tries to load again.
		if ( instance == null ) {
			try {
				instance = new ConfiguracionDivisor(location);
			} catch (IOException ex) {
				OpenCorasaDialogs.openStackTrace(
					"Ocurrió un error al leer el archivo de configuración.\nSe inicializará una configuración en blanco.", ex
				);
			}
		}
		return instance;
	}

	public String getNoRegistros() {
		return getConfiguracion("noRegistros");
	}

	void setNoRegistros(String noRegistros) {
		super.agregarConfiguracion("noRegistros", noRegistros);
	}

	public String getPendientes() {
		return getConfiguracion("pendientes");
	}

	void setPendientes(String pendientes) {
		super.agregarConfiguracion("pendientes", pendientes);
	}

	public String getProcesados() {
		return getConfiguracion("procesados");
	}

	void setProcesados(String procesados) {
		super.agregarConfiguracion("procesados", procesados);
	}

	public String getTerminados() {
		return getConfiguracion("terminados");
	}

	void setTerminados(String terminados) {
		super.agregarConfiguracion("terminados", terminados);
	}

}
