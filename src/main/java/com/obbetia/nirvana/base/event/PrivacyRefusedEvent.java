package com.obbetia.nirvana.base.event;

/**
 * Posted when the user refuses the privacy agreement.
 */
public class PrivacyRefusedEvent {
}
