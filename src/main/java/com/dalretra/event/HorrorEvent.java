package com.dalretra.event;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_3222;

/**
 * One scripted horror event.
 */
public record HorrorEvent(
	String id,
	int weight,                         // relative probability
	int blockTicks,
	Predicate<class_3222> condition,    // can fire right now?
	Consumer<class_3222> action)        // the scary thing itself
{}
