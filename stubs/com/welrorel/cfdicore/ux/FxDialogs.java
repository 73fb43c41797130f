// Part of the host stand-in (stubs/): the host's message dialog.
package com.welrorel.cfdicore.ux;

import javafx.scene.control.Alert;
import javafx.stage.Window;

public class FxDialogs {

	public static void messageDialog(Window owner, String titulo, String encabezado, String mensaje,
			Alert.AlertType tipo) {
		Alert alerta = new Alert(tipo, mensaje);
		alerta.initOwner(owner);
		alerta.setTitle(titulo);
		alerta.setHeaderText(encabezado);
		alerta.showAndWait();
	}
}
