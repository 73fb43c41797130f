// Part of the host stand-in (stubs/): a catalogue key of the SAT.
package com.welrorel.cfdicore.bd.catalogos;

public class c_ClaveProdServ {

	private String c_ClaveProdServ;

	public String getC_ClaveProdServ() { return c_ClaveProdServ; }
	public void setC_ClaveProdServ(String c_ClaveProdServ) { this.c_ClaveProdServ = c_ClaveProdServ; }
}
