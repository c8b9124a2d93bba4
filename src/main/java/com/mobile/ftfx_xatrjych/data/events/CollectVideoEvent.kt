/*
 * A field-free event class; its type alone is the message.
 */
package com.mobile.ftfx_xatrjych.data.events

class CollectVideoEvent
