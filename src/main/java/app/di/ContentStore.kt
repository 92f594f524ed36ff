/*
 * Turns a string key into a flow of content fetched through the client held in clientLazy.
 * subscribe starts a state flow at null and registers a ValueSubscription as success listener on
 * the client's a() task to fill it. It returns that state wrapped in FilteredFlow and MappedFlow.
 */
package app.di

import Qe.D0_2
import Qe.q0_2

import clientsetup.ClientFactory
import clientsetup.ClientReadyCallback

import app.editor2.TaskListener

import flowfilter.FilteredFlow

import lookup.KeyLookup

import pe.r_2

import sources.MappedFlow

import subscription.ValueSubscription

class ContentStore {

    val clientLazy: r_2<*> = pe.i.b(ClientFactory(this, 0))

    init {
        // Constructing a store already reads the client and asks for its task, before any
        // subscribe call.
        val task = client().a()
        task.addOnSuccessListener(TaskListener(ClientReadyCallback(this, 0), 20))
    }

    fun getContent(key: String): MappedFlow {
        return subscribe(key, KeyLookup(key, 28))
    }

    val client: Z8.d_2 get() = client()

    fun client(): Z8.d_2 {
        return clientLazy.value as Z8.d_2
    }

    // Fills a state flow once the client task completes and exposes it as a flow.
    fun subscribe(key: String, mapper: De.c_2): MappedFlow {
        val state: D0_2<Any?> = q0_2.c(null)
        val task = client().a()
        task.addOnSuccessListener(TaskListener(ValueSubscription(this, mapper, state, key, 5), 21))
        return MappedFlow(FilteredFlow(state, 4), 11)
    }
}
