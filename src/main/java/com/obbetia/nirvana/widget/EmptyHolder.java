/*
 * Declares a package-private class with no fields, methods or behaviour.
 */
package com.obbetia.nirvana.widget;

class EmptyHolder {

}
