// Part of the host stand-in (stubs/): the state of an extractor window.
package com.welrorel.cfdicore.ux.extractor;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class ExtractorProperties {

	private BooleanProperty disablePlay = new SimpleBooleanProperty(false);
	private BooleanProperty disableStop = new SimpleBooleanProperty(true);
	private ObservableList<TablaExtractor> registros = FXCollections.observableArrayList();

	public BooleanProperty disablePlayProperty() { return disablePlay; }
	public BooleanProperty disableStopProperty() { return disableStop; }
	public ObservableList<TablaExtractor> getRegistros() { return registros; }
}
