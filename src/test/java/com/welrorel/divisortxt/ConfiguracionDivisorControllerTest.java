/*
 * Checks that the Configurar form of the divisor window reads and writes Sistema/configE.xml, a
 * java.util.Properties XML file relative to the working directory, using the PruebaFx helpers. The
 * two tests run in @Order sequence and share that real file. The first writes a malformed file,
 * expects the read-error dialog and an empty form, then deletes the file. The second saves values
 * through the form, reads the file back, and reopens the form to check the field texts and their
 * red-border marking.
 */
package com.welrorel.divisortxt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javafx.stage.Stage;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfiguracionDivisorControllerTest extends PruebaFx {

	static final File CONFIGURACION = new File("Sistema", "configE.xml");

	@Test
	@Order(1)
	void unArchivoMalFormadoAvisaYElFormularioAbreVacio() throws Exception {
		// Files.writeString does not create parent folders, so Sistema must exist first.
		CONFIGURACION.getParentFile().mkdirs();
		// An unclosed element is not well-formed XML, so reading it fails when the form opens.
		Files.writeString(CONFIGURACION.toPath(), "<properties>");
		Stage formulario = abrirConfiguracion(abrirDivisor());
		aceptar("Ocurrió un error al leer el archivo de configuración.");
		// Nothing was loaded, so the field's text is null rather than an empty string.
		assertNull(enFx(() -> campo(formulario, "noRegistros").getText()));
		hacerEnFx(formulario::hide);
		Files.delete(CONFIGURACION.toPath());
	}

	@Test
	@Order(2)
	void guardaLosValoresYLosMuestraAlAbrirDeNuevo(@TempDir Path carpeta) throws Exception {
		// existe is the temporary folder and falta a subfolder that is never created; both end in
		// a separator, the form fields' format.
		String existe = carpeta + File.separator, falta = carpeta.resolve("falta") + File.separator;
		Stage divisor = abrirDivisor();
		configurar(divisor, "10", existe, falta, existe);
		Properties guardado = new Properties();
		try (FileInputStream entrada = new FileInputStream(CONFIGURACION)) {
			guardado.loadFromXML(entrada);
		}
		assertEquals("10", guardado.getProperty("noRegistros"));
		// The Procesados path is stored even though that folder does not exist; saving does not
		// reject it.
		assertEquals(falta, guardado.getProperty("procesados"));

		Stage formulario = abrirConfiguracion(divisor);
		// These assertions run on the FX thread, and a failure reaches the test as the exception
		// that enFx's get throws.
		hacerEnFx(() -> {
			assertEquals("10", campo(formulario, "noRegistros").getText());
			assertEquals(existe, campo(formulario, "Terminados").getText());
			// An empty style means the path is an existing folder, while the missing falta folder
			// gets a red border.
			assertEquals("", campo(formulario, "Pendientes").getStyle());
			assertTrue(campo(formulario, "Procesados").getStyle().contains("red"));
			formulario.hide();
		});
	}
}
