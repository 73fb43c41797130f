// Part of the host stand-in (stubs/): a line of the invoice and its taxes.
package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.bd.catalogos.c_ClaveProdServ;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveUnidad;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Concepto {

	public static class DetalleConcepto {

		private c_ClaveProdServ claveProdServ;
		private String claveArticulo;
		private c_ClaveUnidad claveUnidad;
		private String unidad;
		private String descripcion;
		private BigDecimal importe;
		private List<ImpuestosConcepto> impuestosConcepto = new ArrayList<>();

		public c_ClaveProdServ getClaveProdServ() { return claveProdServ; }
		public void setClaveProdServ(c_ClaveProdServ claveProdServ) { this.claveProdServ = claveProdServ; }

		public String getClaveArticulo() { return claveArticulo; }
		public void setClaveArticulo(String claveArticulo) { this.claveArticulo = claveArticulo; }

		public c_ClaveUnidad getClaveUnidad() { return claveUnidad; }
		public void setClaveUnidad(c_ClaveUnidad claveUnidad) { this.claveUnidad = claveUnidad; }

		public String getUnidad() { return unidad; }
		public void setUnidad(String unidad) { this.unidad = unidad; }

		public String getDescripcion() { return descripcion; }
		public void setDescripcion(String descripcion) { this.descripcion = descripcion; }

		public BigDecimal getImporte() { return importe; }
		public void setImporte(BigDecimal importe) { this.importe = importe; }

		public List<ImpuestosConcepto> getImpuestosConcepto() { return impuestosConcepto; }
	}

	public static class ImpuestosConcepto {

		private BigDecimal importe;

		public BigDecimal getImporte() { return importe; }
		public void setImporte(BigDecimal importe) { this.importe = importe; }
	}
}
