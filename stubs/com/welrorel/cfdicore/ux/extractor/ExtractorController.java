// Part of the host stand-in (stubs/): what an extractor window calls on its plug-in.
package com.welrorel.cfdicore.ux.extractor;

import javafx.scene.control.TableView;

public abstract class ExtractorController {

	protected ExtractorProperties properties = new ExtractorProperties();
	protected TableView<TablaExtractor> tabla = new TableView<>(properties.getRegistros());

	public abstract void inicializarConfiguracion();

	public abstract void play();

	public abstract void stop();

	public abstract void config();
}
