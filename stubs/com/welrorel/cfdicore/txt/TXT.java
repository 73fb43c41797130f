// Part of the host stand-in (stubs/): reads and writes an invoice in the stand-in's TXT format,
// a record a line, fields split by '|' (see README.md).
package com.welrorel.cfdicore.txt;

import com.welrorel.cfdicore.bd.catalogos.c_ClaveProdServ;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveUnidad;
import com.welrorel.cfdicore.txt.comprobante.Comprobante;
import com.welrorel.cfdicore.txt.comprobante.Comprobante.Traslado;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Concepto.ImpuestosConcepto;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class TXT {

	private final Comprobante comprobante = new Comprobante();

	/** The stand-in reads every record whatever the flag. */
	public TXT(File archivo, boolean b) throws IOException {
		List<String> lineas = Files.readAllLines(archivo.toPath(), StandardCharsets.UTF_8);
		for (int n = 0; n < lineas.size(); n++) {
			try {
				leer(lineas.get(n).split("\\|", -1));
			} catch (RuntimeException e) {
				throw new IOException("Registro no válido en la línea " + (n + 1) + ": " + lineas.get(n), e);
			}
		}
	}

	private void leer(String[] c) {
		List<DetalleConcepto> conceptos = comprobante.getConceptos();
		switch (c[0]) {
		case "COMPROBANTE":
			comprobante.getDatosLocales().setSerieFolio(texto(c[1]));
			comprobante.setSubtotal(importe(c[2]));
			comprobante.getImpuestos().setTotalImpuestosTrasladados(importe(c[3]));
			comprobante.setTotal(importe(c[4]));
			break;
		case "TRASLADO":
			Traslado traslado = new Traslado();
			traslado.setImporteTraslado(importe(c[1]));
			comprobante.getImpuestos().getListaTrasladados().add(traslado);
			break;
		case "CONCEPTO":
			DetalleConcepto concepto = new DetalleConcepto();
			c_ClaveProdServ prodServ = new c_ClaveProdServ();
			prodServ.setC_ClaveProdServ(texto(c[1]));
			concepto.setClaveProdServ(prodServ);
			concepto.setClaveArticulo(texto(c[2]));
			c_ClaveUnidad unidad = new c_ClaveUnidad();
			unidad.setC_ClaveUnidad(texto(c[3]));
			concepto.setClaveUnidad(unidad);
			concepto.setUnidad(texto(c[4]));
			concepto.setDescripcion(texto(c[5]));
			concepto.setImporte(importe(c[6]));
			conceptos.add(concepto);
			break;
		case "IMPUESTO":
			ImpuestosConcepto impuesto = new ImpuestosConcepto();
			impuesto.setImporte(importe(c[1]));
			conceptos.get(conceptos.size() - 1).getImpuestosConcepto().add(impuesto);
			break;
		default:
			throw new IllegalArgumentException("Registro desconocido.");
		}
	}

	private static String texto(String campo) {
		return campo.isEmpty() ? null : campo;
	}

	private static BigDecimal importe(String campo) {
		return campo.isEmpty() ? null : new BigDecimal(campo);
	}

	public Comprobante getComprobante() { return comprobante; }

	public void escribirTXT(String ruta) throws IOException {
		StringBuilder txt = new StringBuilder();
		registro(txt, "COMPROBANTE", comprobante.getDatosLocales().getSerieFolio(), comprobante.getSubtotal(),
				comprobante.getImpuestos().getTotalImpuestosTrasladados(), comprobante.getTotal());
		for (Traslado traslado : comprobante.getImpuestos().getListaTrasladados()) {
			registro(txt, "TRASLADO", traslado.getImporteTraslado());
		}
		for (DetalleConcepto concepto : comprobante.getConceptos()) {
			registro(txt, "CONCEPTO", concepto.getClaveProdServ().getC_ClaveProdServ(), concepto.getClaveArticulo(),
					concepto.getClaveUnidad().getC_ClaveUnidad(), concepto.getUnidad(), concepto.getDescripcion(),
					concepto.getImporte());
			for (ImpuestosConcepto impuesto : concepto.getImpuestosConcepto()) {
				registro(txt, "IMPUESTO", impuesto.getImporte());
			}
		}
		Files.write(Paths.get(ruta), txt.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void registro(StringBuilder txt, Object... campos) {
		txt.append(Stream.of(campos).map(campo -> campo == null ? ""
				: campo instanceof BigDecimal ? ((BigDecimal) campo).toPlainString() : campo.toString())
				.collect(Collectors.joining("|"))).append('\n');
	}
}
