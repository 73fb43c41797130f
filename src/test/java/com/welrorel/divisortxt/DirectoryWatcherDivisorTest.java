/*
 * Runs the divisor end to end. Each test opens the window, saves a configuration with temporary
 * folders, presses Iniciar and may drop a 25-concept TXT of folio A100 into the pending folder.
 * With noRegistros 10, the watcher is expected to write parts A101, A102 and A103 to procesados,
 * each with recomputed totals, and an A100.txt to terminados. A non-numeric noRegistros, or a
 * pending folder that does not exist, must each raise an error dialog instead. Detener is pressed
 * after every test.
 */
package com.welrorel.divisortxt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrorel.cfdicore.txt.TXT;
import com.welrorel.cfdicore.txt.comprobante.Comprobante;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.scene.control.TableView;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryWatcherDivisorTest extends PruebaFx {

	@TempDir Path pendientes;
	@TempDir Path procesados;
	@TempDir Path terminados;
	Path factura;
	Stage divisor;

	/** Saves the configuration, presses Iniciar and drops a TXT of folio A100 with 25 concepts. */
	void iniciar(String noRegistros, Path pendientes, boolean soltar) throws Exception {
		divisor = abrirDivisor();
		configurar(divisor, noRegistros, pendientes + File.separator, procesados + File.separator,
				terminados + File.separator);
		hacerEnFx(() -> boton(divisor, "Iniciar").fire());
		StringBuilder txt = new StringBuilder("COMPROBANTE|A100|0|0|0\nTRASLADO|0\n");
		for (int n = 1; n <= 25; n++) {
			// Concept n gets importe n.25 and tax 0.n; for example, n=3 gives 3.25 and 0.3, and
			// n=12 gives 12.25 and 0.12.
			txt.append("CONCEPTO|50202301||H87|PIEZA|VENTA SEGUN TICKET: " + n + "|" + n + ".25\nIMPUESTO|0." + n + "\n");
		}
		// This uses the pendientes field, not the parameter, so factura always points into an
		// existing temporary folder even when a missing folder was configured.
		factura = this.pendientes.resolve("A100.txt");
		if (soltar) {
			Files.writeString(factura, txt);
		}
	}

	@AfterEach
	void detener() throws Exception {
		// Button.fire does nothing on a disabled button, so calling this again after a test has
		// already stopped is harmless.
		hacerEnFx(() -> boton(divisor, "Detener").fire());
	}

	@Test
	void divideEnPartesDeNConceptosYAlDetenerDejaDeVigilar() throws Exception {
		iniciar("10", pendientes, true);
		// The A100.txt that appears in terminados marks the end of processing; esperar polls until
		// then, or fails after about ten seconds.
		esperar(() -> Files.exists(terminados.resolve("A100.txt")) ? true : null);
		// Twenty-five concepts in parts of 10 give 10, 10 and 5.
		int[] tamanos = { 10, 10, 5 };
		for (int i = 0; i < 3; i++) {
			Comprobante parte = new TXT(procesados.resolve("A10" + (i + 1) + ".txt").toFile(), true).getComprobante();
			assertEquals(tamanos[i], parte.getConceptos().size());
			BigDecimal subtotal = BigDecimal.ZERO, impuestos = BigDecimal.ZERO;
			for (int k = 0; k < tamanos[i]; k++) {
				DetalleConcepto concepto = parte.getConceptos().get(k);
				// The divisor rewrites each concept: the ticket number becomes ClaveArticulo, and
				// product, unit and description become 01010101, ACT and Venta. Part i holds
				// concepts from i*10+1 onward, so part A102 (i=1) starts with article 11.
				assertEquals(String.valueOf(i * 10 + k + 1), concepto.getClaveArticulo());
				assertEquals("01010101 ACT Venta", concepto.getClaveProdServ().getC_ClaveProdServ() + " "
						+ concepto.getClaveUnidad().getC_ClaveUnidad() + " " + concepto.getDescripcion());
				subtotal = subtotal.add(concepto.getImporte());
				impuestos = impuestos.add(concepto.getImpuestosConcepto().get(0).getImporte());
			}
			// compareTo ignores scale, so a recomputed 10.50 still equals 10.5. The subtotal is
			// the sum of importes, both tax totals are the sum of concept taxes, and total is
			// their sum.
			assertEquals(0, subtotal.compareTo(parte.getSubtotal()));
			assertEquals(0, impuestos.compareTo(parte.getImpuestos().getTotalImpuestosTrasladados()));
			assertEquals(0, impuestos.compareTo(parte.getImpuestos().getListaTrasladados().get(0).getImporteTraslado()));
			assertEquals(0, subtotal.add(impuestos).compareTo(parte.getTotal()));
		}
		// After this one invoice, the window's table holds three rows.
		assertEquals(3, enFx(() -> ((TableView<?>) divisor.getScene().lookup(".table-view")).getItems().size()));

		detener();
		// Once watching has stopped, a new file in pendientes must still be there 1.5 seconds
		// later.
		Files.writeString(factura, "COMPROBANTE|A200|0|0|0\n");
		Thread.sleep(1500);
		assertTrue(Files.exists(factura));
	}

	@Test
	void conNoRegistrosQueNoEsNumeroAvisaYDejaElArchivo() throws Exception {
		// "diez" is not a number, so the file cannot be split; an error dialog appears and the TXT
		// stays where it was dropped.
		iniciar("diez", pendientes, true);
		aceptar("Error al leer el archivo TXT.");
		assertTrue(Files.exists(factura));
	}

	@Test
	void sinCarpetaDePendientesAvisaAlIniciar() throws Exception {
		// The configured pending folder does not exist, so no file is dropped and starting the
		// watcher must report an error.
		iniciar("10", pendientes.resolve("falta"), false);
		aceptar("Error al iniciar monitores.");
	}
}
