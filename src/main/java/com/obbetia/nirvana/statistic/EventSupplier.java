/*
 * Source of new tracking event objects, given to the event dispatcher at init.
 */
package com.obbetia.nirvana.statistic;

import com.obbetia.nirvana.statistic.entity.TrackEventEntity;

public interface EventSupplier {

    TrackEventEntity createEvent();

}
