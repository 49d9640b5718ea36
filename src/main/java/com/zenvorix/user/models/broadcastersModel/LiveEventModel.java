package com.zenvorix.user.models.broadcastersModel;

/**
 * The live event list under the name MultipleLiveBroadcasterAdapter uses: the same model as
 * LiveBroadcastModel, whose nested beans it inherits.
 */
public class LiveEventModel extends LiveBroadcastModel {
}
