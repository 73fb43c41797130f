// Part of the host stand-in (stubs/): the host's own configuration, Sistema/config.xml.
package com.welrorel.cfdicore.configuracion.cfdi;

import com.welrorel.cfdicore.configuracion.Configuracion;

import java.io.File;
import java.io.IOException;

public class ConfiguracionCFDi extends Configuracion {

	private static ConfiguracionCFDi instance;

	private ConfiguracionCFDi() throws IOException {
		super(new File("Sistema" + File.separator + "config.xml"));
	}

	public static ConfiguracionCFDi getInstance() throws IOException {
		if (instance == null) {
			instance = new ConfiguracionCFDi();
		}
		return instance;
	}

	/** The database connection setting, which the plug-in only loads. */
	public String getConfiguracionDatabase() { return getConfiguracion("database"); }
}
