// Part of the host stand-in (stubs/): the contract that the host calls on each plug-in.
package com.welrorel.cfdicore.plugins;

import java.io.IOException;

import javafx.scene.image.Image;
import javafx.scene.input.KeyCombination;

public interface CorasaPlugin {

	void inicializar() throws Exception;

	void detener();

	String getNombrePlugin();

	Image getIcono() throws IOException;

	KeyCombination getAccelerator();
}
