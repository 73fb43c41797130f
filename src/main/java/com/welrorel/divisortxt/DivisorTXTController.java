/*
 * Drives the divisor window's toolbar. `play` and `stop` switch which button is enabled and start
 * or stop a single folder watcher held in `dw`. `config` opens the divisor settings form as a
 * modal window. Database configuration is loaded at initialization, and errors are logged and
 * shown in a dialog.
 */
package com.welrorel.divisortxt;

import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorController;
import com.welrorel.divisortxt.configuracion.ConfiguracionDivisor;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

public class DivisorTXTController extends ExtractorController {

	private final Logger logger = Logger.getLogger(DivisorTXTController.class);

	// Objetos propios de la aplicacion
	private DirectoryWatcherDivisor dw;

	@Override
	public void inicializarConfiguracion() {
		try {
			// The database configuration is requested only so that failures surface now; the
			// returned value is discarded.
			final ConfiguracionCFDi conf = ConfiguracionCFDi.getInstance();

			if (conf != null) {
				conf.getConfiguracionDatabase();
			}
		} catch (Exception ex) {
			// No se pudo inicializar la configuracion
			logger.error("Error al traer configuración de bd.", ex);
			OpenCorasaDialogs.openStackTrace("Error al traer configuración de bd.", ex);
		}
	}

	@Override
	public void play() {
		properties.disablePlayProperty().setValue(true);
		properties.disableStopProperty().setValue(false);

		// A second `play` while running starts no new watcher.
		if (dw == null) {
			try {
				final ConfiguracionDivisor conf = ConfiguracionDivisor.getInstance();

				if (conf != null) {
					dw = new DirectoryWatcherDivisor(properties, conf.getPendientes());
					// The pending folder is read at start time, so a changed path takes effect on
					// the next `play`.
					dw.start();
				}

			} catch (Exception e) {
				// No se puede iniciar el monitor
				logger.error("Error al iniciar monitores.", e);
				OpenCorasaDialogs.openStackTrace("Error al iniciar monitores.", e);
			}

		}

	}

	@Override
	public void stop() {
		properties.disablePlayProperty().setValue(false);
		properties.disableStopProperty().setValue(true);

		if (dw != null) {
			dw.detener();
			// Clearing the reference lets the next `play` build a fresh watcher.
			dw = null;
		}

	}

	@Override
	public void config() {

		try {

			FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/fxml/ConfiguracionDivisorTXT.fxml"));

			// Cargar desde el fxml
			Parent root = loader.load();

			Scene scene = new Scene(root);
			Stage stage = new Stage();
			stage.setTitle("Configurador Divisor TXT");
			stage.getIcons().add(Util.getLogoCorasa());
			stage.setScene(scene);
			// The window is owned by the table's window and blocks the whole application;
			// `showAndWait` returns only when it is closed.
			stage.initOwner(tabla.getScene().getWindow());
			stage.initModality(Modality.APPLICATION_MODAL);

			// Mostrar la ventana y espera su ejecucion.
			stage.showAndWait();

		} catch (IOException e) {
			// Ocurrió un error al abrir la configuracion
			logger.error("Error al abrir la configuración del divisor.", e);
			OpenCorasaDialogs.openStackTrace("Error al abrir la configuración del divisor.", e);
		}
	}

}
