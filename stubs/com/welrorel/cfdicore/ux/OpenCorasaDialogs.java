// Part of the host stand-in (stubs/): the host's error dialog with a stack trace.
package com.welrorel.cfdicore.ux;

import java.io.PrintWriter;
import java.io.StringWriter;

import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.scene.control.TextArea;

public class OpenCorasaDialogs {

	/** Callable from any thread; shows the error on the FX thread without blocking. */
	public static void openStackTrace(String mensaje, Throwable ex) {
		StringWriter traza = new StringWriter();
		ex.printStackTrace(new PrintWriter(traza));
		Platform.runLater(() -> {
			Alert alerta = new Alert(Alert.AlertType.ERROR);
			alerta.setHeaderText(mensaje);
			TextArea texto = new TextArea(traza.toString());
			texto.setEditable(false);
			alerta.getDialogPane().setExpandableContent(texto);
			alerta.show();
		});
	}
}
