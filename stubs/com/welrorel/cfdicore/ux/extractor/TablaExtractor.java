// Part of the host stand-in (stubs/): one row of an extractor's table.
package com.welrorel.cfdicore.ux.extractor;

public class TablaExtractor {

	private final String serieFolio;
	private final String estado;
	private final String detalle;

	public TablaExtractor(String serieFolio, String estado, String detalle) {
		this.serieFolio = serieFolio;
		this.estado = estado;
		this.detalle = detalle;
	}

	public String getSerieFolio() { return serieFolio; }
	public String getEstado() { return estado; }
	public String getDetalle() { return detalle; }
}
