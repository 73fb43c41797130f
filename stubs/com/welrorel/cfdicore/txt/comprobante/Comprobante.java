// Part of the host stand-in (stubs/): the invoice as read from a TXT file.
package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Comprobante {

	private List<DetalleConcepto> conceptos = new ArrayList<>();
	private BigDecimal subtotal;
	private BigDecimal total;
	private Impuestos impuestos = new Impuestos();
	private DatosLocales datosLocales = new DatosLocales();

	public List<DetalleConcepto> getConceptos() { return conceptos; }
	public void setConceptos(List<DetalleConcepto> conceptos) { this.conceptos = conceptos; }

	public BigDecimal getSubtotal() { return subtotal; }
	public void setSubtotal(BigDecimal subtotal) { this.subtotal = subtotal; }

	public BigDecimal getTotal() { return total; }
	public void setTotal(BigDecimal total) { this.total = total; }

	public Impuestos getImpuestos() { return impuestos; }
	public DatosLocales getDatosLocales() { return datosLocales; }

	public static class Impuestos {

		private BigDecimal totalImpuestosTrasladados;
		private List<Traslado> listaTrasladados = new ArrayList<>();

		public BigDecimal getTotalImpuestosTrasladados() { return totalImpuestosTrasladados; }
		public void setTotalImpuestosTrasladados(BigDecimal total) { this.totalImpuestosTrasladados = total; }
		public List<Traslado> getListaTrasladados() { return listaTrasladados; }
	}

	public static class Traslado {

		private BigDecimal importeTraslado;

		public BigDecimal getImporteTraslado() { return importeTraslado; }
		public void setImporteTraslado(BigDecimal importeTraslado) { this.importeTraslado = importeTraslado; }
	}

	public static class DatosLocales {

		private String serieFolio;

		public String getSerieFolio() { return serieFolio; }
		public void setSerieFolio(String serieFolio) { this.serieFolio = serieFolio; }
	}
}
