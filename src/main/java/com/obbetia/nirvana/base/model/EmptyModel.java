package com.obbetia.nirvana.base.model;

/**
 * Event without data: the red points changed.
 */
public class EmptyModel {
}
