// Part of the host stand-in (stubs/): builds an extractor window around its controller.
package com.welrorel.cfdicore.ux.extractor;

import com.welrorel.cfdicore.Util;

import java.util.function.Function;

import javafx.beans.property.SimpleStringProperty;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

public class OpenExtractor {

	/** Loads the controller's configuration and returns the window, not shown. */
	public Stage openExtractor(ExtractorController controller, String titulo) {
		controller.inicializarConfiguracion();
		controller.tabla.getColumns().add(columna("Serie y folio", TablaExtractor::getSerieFolio));
		controller.tabla.getColumns().add(columna("Estado", TablaExtractor::getEstado));
		controller.tabla.getColumns().add(columna("Detalle", TablaExtractor::getDetalle));

		Button iniciar = boton("Iniciar", controller::play);
		iniciar.disableProperty().bind(controller.properties.disablePlayProperty());
		Button detener = boton("Detener", controller::stop);
		detener.disableProperty().bind(controller.properties.disableStopProperty());
		HBox botones = new HBox(8, iniciar, detener, boton("Configurar", controller::config));
		botones.setStyle("-fx-padding: 8;");

		Stage stage = new Stage();
		stage.setTitle(titulo);
		stage.getIcons().add(Util.getLogoCorasa());
		stage.setScene(new Scene(new BorderPane(controller.tabla, null, null, botones, null), 600, 400));
		return stage;
	}

	private static TableColumn<TablaExtractor, String> columna(String titulo, Function<TablaExtractor, String> valor) {
		TableColumn<TablaExtractor, String> columna = new TableColumn<>(titulo);
		columna.setCellValueFactory(celda -> new SimpleStringProperty(valor.apply(celda.getValue())));
		columna.setPrefWidth(180);
		return columna;
	}

	private static Button boton(String texto, Runnable accion) {
		Button boton = new Button(texto);
		boton.setOnAction(ev -> accion.run());
		return boton;
	}
}
