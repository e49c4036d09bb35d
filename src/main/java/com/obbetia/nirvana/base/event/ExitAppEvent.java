package com.obbetia.nirvana.base.event;

/**
 * Posted to close every page and leave the app; MyApplication handles it.
 */
public class ExitAppEvent {
}
