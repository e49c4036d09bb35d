/*
 * Serializable pair of public fields holding one cookie's name and value.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class CookieBean implements Serializable{

    public String name;

    public String value;
}
