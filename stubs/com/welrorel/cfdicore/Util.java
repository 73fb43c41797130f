// Part of the host stand-in (stubs/): the host's static helpers that the plug-in calls.
package com.welrorel.cfdicore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;
import javafx.stage.DirectoryChooser;
import javafx.stage.Window;

public class Util {

	private static final Pattern SERIE_FOLIO = Pattern.compile("(.*?)(\\d*)");

	/** Marks the field with a red border while its text is not an existing directory. */
	public static void fileExists(TextField campo) {
		Consumer<String> marcar = texto -> campo.setStyle(
				texto != null && new File(texto).isDirectory() ? "" : "-fx-border-color: red;");
		campo.textProperty().addListener((o, anterior, texto) -> marcar.accept(texto));
		marcar.accept(campo.getText());
	}

	/** The chosen folder ending in a separator, or actual when cancelled. */
	public static String dirChooser(Window owner, String actual) {
		DirectoryChooser chooser = new DirectoryChooser();
		if (actual != null && new File(actual).isDirectory()) {
			chooser.setInitialDirectory(new File(actual));
		}
		File elegido = chooser.showDialog(owner);
		return elegido == null ? actual : elegido.getAbsolutePath() + File.separator;
	}

	public static Image b64ToImage(String base64) throws IOException {
		Image imagen = new Image(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
		if (imagen.isError()) {
			throw new IOException("Imagen no válida.", imagen.getException());
		}
		return imagen;
	}

	/** The host's logo is missing art: a blank placeholder. */
	public static Image getLogoCorasa() {
		return new WritableImage(16, 16);
	}

	/** {serie, folio}, the folio being the trailing digits. */
	public static String[] separarSerieFolio(String serieFolio) {
		Matcher m = SERIE_FOLIO.matcher(serieFolio);
		m.matches();
		return new String[] { m.group(1), m.group(2) };
	}

	public static void moveFile(String origen, String destino) throws IOException {
		Files.move(Paths.get(origen), Paths.get(destino), StandardCopyOption.REPLACE_EXISTING);
	}
}
