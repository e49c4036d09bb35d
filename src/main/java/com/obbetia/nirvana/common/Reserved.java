/*
 * Declares an empty package-private class with no members.
 */
package com.obbetia.nirvana.common;

class Reserved {
}
