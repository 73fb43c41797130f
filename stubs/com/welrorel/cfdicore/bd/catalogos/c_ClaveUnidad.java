// Part of the host stand-in (stubs/): a catalogue key of the SAT.
package com.welrorel.cfdicore.bd.catalogos;

public class c_ClaveUnidad {

	private String c_ClaveUnidad;

	public String getC_ClaveUnidad() { return c_ClaveUnidad; }
	public void setC_ClaveUnidad(String c_ClaveUnidad) { this.c_ClaveUnidad = c_ClaveUnidad; }
}
