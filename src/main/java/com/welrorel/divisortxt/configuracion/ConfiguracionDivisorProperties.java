/*
 * Holds the four form values as JavaFX string properties, so the controller can bind text fields
 * both ways while still reading and setting plain strings. Each value starts null until set, and
 * every field has get, set and property accessors in the JavaFX bean pattern.
 */
package com.welrorel.divisortxt.configuracion;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ConfiguracionDivisorProperties {
	
	/**
	 * The record count is kept as text, and nothing here parses or checks it.
	 */
	private StringProperty numRegistros = new SimpleStringProperty();
	private StringProperty stringPendientes = new SimpleStringProperty();
	private StringProperty stringProcesados = new SimpleStringProperty();
	private StringProperty stringTerminados = new SimpleStringProperty();

	public String getNumRegistros() {return numRegistros.get();}
	public StringProperty numRegistrosProperty() { return numRegistros; }
	public void setNumRegistros(String numRegistros) {this.numRegistros.set(numRegistros);}

	public String getStringPendientes() {return stringPendientes.get();}
	public StringProperty stringPendientesProperty() { return stringPendientes;}
	public void setStringPendientes(String stringPendientes) {this.stringPendientes.set(stringPendientes);}

	public String getStringProcesados() {return stringProcesados.get();}
	public StringProperty stringProcesadosProperty() { return stringProcesados;}
	public void setStringProcesados(String stringProcesados) {this.stringProcesados.set(stringProcesados);}

	public String getStringTerminados() {return stringTerminados.get();}
	public StringProperty stringTerminadosProperty() { return stringTerminados;}
	public void setStringTerminados(String stringTerminados) {this.stringTerminados.set(stringTerminados);}
	
	
	
}
