/*
 * Backs the divisor settings form. Text fields are bound both ways to a properties object and
 * filled from the stored configuration, and each browse button replaces its field's path with a
 * chosen directory. Saving copies the four values into the configuration, writes the shared file,
 * confirms and closes the window.
 */
package com.welrorel.divisortxt.configuracion;

import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.ux.FxDialogs;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Window;

import org.apache.log4j.Logger;

public class ConfiguracionDivisorController implements Initializable {
	
	private final Logger logger = Logger.getLogger(ConfiguracionDivisorController.class);
	private ConfiguracionDivisorProperties properties;
	private ConfiguracionDivisor c;

	@FXML private TextField noRegistros;
	@FXML private TextField Pendientes;
	@FXML private TextField Procesados;
	@FXML private TextField Terminados;
	@FXML private Button exmPendientes;
	@FXML private Button exmProcesados;
	@FXML private Button exmTerminados;
	@FXML private Button guardar;

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		
		// This must run first because it creates properties, which the loading step and every
		// handler below dereference.
		bindings();
		
		//formato para validar directorios
		Util.fileExists(Pendientes);
		Util.fileExists(Procesados);
		Util.fileExists(Terminados);
		
		c = ConfiguracionDivisor.getInstance();
		// When loading failed, the fields stay empty and the save handler below does nothing.
		if (c != null) {
			//carga de configuración existente
			properties.numRegistrosProperty().setValue(c.getNoRegistros());
			properties.stringPendientesProperty().setValue(c.getPendientes());
			properties.stringProcesadosProperty().setValue(c.getProcesados());
			properties.stringTerminadosProperty().setValue(c.getTerminados());
		} 
		
		// The field's current text is passed as the chooser's starting point, and the field takes
		// whatever the chooser returns; the same pattern repeats for the other two buttons.
		exmPendientes.setOnAction(ev ->	properties.stringPendientesProperty().setValue(Util.dirChooser
				(exmPendientes.getScene().getWindow(), properties.stringPendientesProperty().getValue())));
		
		exmProcesados.setOnAction(ev -> properties.stringProcesadosProperty().setValue(Util.dirChooser
				(exmProcesados.getScene().getWindow(), properties.stringProcesadosProperty().getValue())));
		
		exmTerminados.setOnAction(ev -> properties.stringTerminadosProperty().setValue(Util.dirChooser
				(exmTerminados.getScene().getWindow(), properties.stringTerminadosProperty().getValue())));
		
		
		guardar.setOnAction(ev -> {
			if (c != null) {
				try {
					// Through the bidirectional bindings, these reads get exactly what the text
					// fields show, including any hand-typed edits.
					c.setNoRegistros(properties.numRegistrosProperty().getValue());
					c.setPendientes(properties.stringPendientesProperty().getValue());
					c.setProcesados(properties.stringProcesadosProperty().getValue());
					c.setTerminados(properties.stringTerminadosProperty().getValue());
					// The values are copied into the store before writing, so a failed write still
					// leaves the in-memory configuration updated.
					c.escribirConfiguracion(ConfiguracionDivisor.location);
					
					Window w = noRegistros.getScene().getWindow();
					FxDialogs.messageDialog(w,
							"Correcto", 
							"Configuración guardada correctamente.", 
							"La configuración fue guardada en "
								+ ConfiguracionDivisor.location.getAbsolutePath(), 
							Alert.AlertType.INFORMATION);
					// The window is hidden only on success, after the confirmation dialog call
					// returns; on failure the error is logged and shown and the form stays open.
					w.hide();
				} catch (Exception e) {
					logger.error("Error al guardar configuración de divisor TXT.", e);
					OpenCorasaDialogs.openStackTrace("Error al guardar configuración de divisor TXT.", e);
				}
			}
		});
	}

	private void bindings() {
		properties = new ConfiguracionDivisorProperties();
		noRegistros.textProperty().bindBidirectional(properties.numRegistrosProperty());
		Pendientes.textProperty().bindBidirectional(properties.stringPendientesProperty());
		Procesados.textProperty().bindBidirectional(properties.stringProcesadosProperty());
		Terminados.textProperty().bindBidirectional(properties.stringTerminadosProperty());
		
	}

}
