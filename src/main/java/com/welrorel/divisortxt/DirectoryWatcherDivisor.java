/*
 * Watches a pending folder and, for each added or modified `.txt` file, splits its concepts into
 * chunks of the configured size. The same parsed comprobante is reused for each chunk: its
 * concepts and totals are replaced, its serie-folio is advanced, and it is written as a new file
 * in the processed folder. A row is added to the shared table for each part. The original file is
 * moved to the finished folder only after every part has been written.
 */
package com.welrorel.divisortxt;

import com.welrorel.cfdicore.DirectoryWatcher;
import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveProdServ;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveUnidad;
import com.welrorel.cfdicore.txt.TXT;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Concepto.ImpuestosConcepto;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.cfdicore.ux.extractor.TablaExtractor;
import com.welrorel.divisortxt.configuracion.ConfiguracionDivisor;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javafx.application.Platform;

import org.apache.log4j.Logger;

public class DirectoryWatcherDivisor extends DirectoryWatcher {

	private final Logger logger = Logger.getLogger(DirectoryWatcherDivisor.class);
	private final ExtractorProperties properties;

	/**
	 * The `pend` folder goes to the base watcher; `properties` supplies the table list that
	 * receives one row per written part.
	 */
	DirectoryWatcherDivisor(ExtractorProperties properties, String pend) {
		super(pend);
		this.properties = properties;
	}

	@Override
	public void procesarDocumentoAgregado(File documento) {
		procesar(documento);
	}

	@Override
	public void procesarDocumentoModificado(File documento) {
		// A modified file is split again exactly like a new one.
		procesar(documento);
	}

	@Override
	public void procesarDocumentoEliminado(File documento) {

	}

	/*
	 * Divide los conceptos del TXT en varios archivos según el número de registros configurado.
	 */
	private void procesar(File documento) {
		// Files are picked by a case-insensitive `.txt` name ending; any other file is ignored.
		if (documento.getName().toLowerCase().endsWith(".txt")) {
			try {
				TXT txt = new TXT(documento, true);

				List<DetalleConcepto> concs = txt.getComprobante().getConceptos();

				// A non-numeric or zero setting throws here or in the division below, and the
				// catch reports it.
				int numR = Integer.parseInt(ConfiguracionDivisor.getInstance().getNoRegistros());

				// This is ceiling division: 25 concepts with 10 per file gives 24/10+1 = 3 parts
				// (0-9, 10-19, 20-24); an empty list still gives one part.
				int encuantos = (concs.size() - 1) / numR + 1;

				for (int i = 0; i < encuantos; i++) {
					// The single comprobante is reused, so its concepts are cleared before each
					// chunk is built.
					txt.getComprobante().setConceptos(new ArrayList<>());
					List<DetalleConcepto> newConcs = new ArrayList<>();
					
					for(int c =(i * numR); c < ((i+1) * numR); c++) {
						// When `c` reaches the list size, it jumps to the chunk end so the loop
						// stops; only the last chunk can be short.
						if(c != concs.size()) {
							DetalleConcepto con = concs.get(c);
							// 2- Separar registros en cantidad dividida por la configuración.

							c_ClaveProdServ cl = new c_ClaveProdServ();
							// Concepts from the original list are changed in place with fixed
							// product and unit codes.
							cl.setC_ClaveProdServ("01010101");
							con.setClaveProdServ(cl);
							
							// The article key must be read from the description before it is
							// overwritten with "Venta" below.
							con.setClaveArticulo(con.getDescripcion().replace("VENTA SEGUN TICKET: ", ""));
							
							c_ClaveUnidad un = new c_ClaveUnidad();
							un.setC_ClaveUnidad("ACT");
							
							con.setClaveUnidad(un);
							con.setUnidad(null);
							con.setDescripcion("Venta");
							
							newConcs.add(con);
						}else {
							c = ((i+1) * numR);
						}
					}
					
					// 3- sumar subtotal y total
					BigDecimal subtotal = newConcs.stream().map(DetalleConcepto::getImporte)
							.reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);

					// The subtotal covers only this chunk's amounts, rounded to two decimals
					// half-up.
					txt.getComprobante().setSubtotal(subtotal);

					BigDecimal impuestos = newConcs.stream().map(DetalleConcepto::getImpuestosConcepto)
							.flatMap(Collection::stream)
							.map(ImpuestosConcepto::getImporte)
							.reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);

					txt.getComprobante().getImpuestos().setTotalImpuestosTrasladados(impuestos);
					// The whole tax sum goes to the first transferred tax only, so that list must
					// not be empty.
					txt.getComprobante().getImpuestos().getListaTrasladados().get(0).setImporteTraslado(impuestos);
					txt.getComprobante().setTotal(subtotal.add(impuestos));

					txt.getComprobante().setConceptos(newConcs);
					
					// 4- Generar TXT con la configuración definida
					String[] aux = Util.separarSerieFolio(txt.getComprobante().getDatosLocales().getSerieFolio());

					// The folio goes up by one per part: with serie "A" and folio "100", the first
					// part is A101 and the second is A102, and each part's file name comes from
					// this value.
					txt.getComprobante().getDatosLocales()
							.setSerieFolio(aux[0] + (Integer.parseInt(aux[1]) + 1));

					TablaExtractor td = new TablaExtractor(
							txt.getComprobante().getDatosLocales().getSerieFolio(), 
							(i+1) + " - " + encuantos + "Correcto", 
							null);
					
					// The row is posted to the JavaFX application thread, where lists bound to the
					// table are changed.
					Platform.runLater(() -> properties.getRegistros().add(td));
					
					String parte = ConfiguracionDivisor.getInstance().getProcesados()
							+ txt.getComprobante().getDatosLocales().getSerieFolio() + ".txt";

					// The path is the processed folder joined directly to the serie-folio plus
					// `.txt`.
					txt.escribirTXT(parte);
				}

				// 5.- Mover el archivo original a la carpeta de Terminados
				Util.moveFile(documento.getAbsolutePath(),
						ConfiguracionDivisor.getInstance().getTerminados() + documento.getName());

			} catch (Exception e) {
				// Notificar error
				logger.error("Error al leer el archivo TXT.", e);
				// On any failure the original stays in the pending folder, and parts already
				// written remain.
				OpenCorasaDialogs.openStackTrace("Error al leer el archivo TXT.", e);
			}
		}
	}
}
