/*
 * Counts occurrences of keys in a HashMap, adding to a count on each add or put and dropping a key
 * when decrement brings it from 1 to 0. Readers can sum counts, find the largest, sort entries by
 * count, or pick a random key through RandomCollection. getMap and getEntrySet expose the live
 * backing map, so changes made through them change the bag.
 */
package com.solvenix.dogefut22.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class CounterBag<T> {

	private final Map<T, Integer> map = new HashMap<>();

	public CounterBag() {
	}

	/**
	 * Copies each count from the given map; later changes to that map do not affect the bag.
	 */
	public CounterBag(Map<T, Integer> map) {
		for(Map.Entry<T, Integer> entry : map.entrySet()) {
			add(entry.getKey(), entry.getValue());
		}
	}

	public void add(T key) {
		Integer count = map.get(key);
		if(count == null) {
			map.put(key, 1);
		} else {
			map.put(key, count + 1);
		}
	}

	@Deprecated
	public void add(T key, int countAdd) {
		Integer count = map.get(key);
		if(count == null) {
			map.put(key, countAdd);
		} else {
			map.put(key, count + countAdd);
		}
	}

	/**
	 * Adds countAdd to the existing count rather than replacing it, the same as the deprecated
	 * add; a zero or negative countAdd can leave a zero or negative entry.
	 */
	public void put(T key, int countAdd) {
		Integer count = map.get(key);
		if(count == null) {
			map.put(key, countAdd);
		} else {
			map.put(key, count + countAdd);
		}
	}

	public int getCount(T key) {
		Integer count = map.get(key);
		if(count == null) {
			return 0;
		} else {
			return count;
		}
	}

	@Override
	public String toString() {
		return map.toString();
	}

	public Set<Map.Entry<T, Integer>> getEntrySet() {
		return map.entrySet();
	}

	public void remove(T key) {
		map.remove(key);
	}

	/**
	 * A missing key or a stored zero throws; a count of 1 removes the key, so decrement never
	 * leaves a zero entry behind.
	 */
	public void decrement(T key) {
		Integer count = map.get(key);
		if(count == null || count  == 0) {
			throw new RuntimeException("Can't decrement for: " + key);
		} else if(count == 1) {
			map.remove(key);
		} else {
			map.put(key, count-1);
		}
	}

	/**
	 * Every key is registered with its count before next() is drawn.
	 */
	public T getRandomValue(Random random){
		RandomCollection<T> randomCollection = new RandomCollection<>(random);
		for (Map.Entry<T, Integer> entry : map.entrySet()) {
			randomCollection.add(entry.getValue(), entry.getKey());
		}
		return randomCollection.next();
	}

	public Map<T, Integer> getMap() {
		return map;
	}

	public Map.Entry<T, Integer> getMax() {
		Map.Entry<T, Integer> maxEntry = null;
		// Starting from 0 means only positive counts can win; an empty bag returns null, and ties
		// keep the first entry met in HashMap order.
		int maxVal = 0;
		for(Map.Entry<T, Integer> entry : getEntrySet()) {
			if(entry.getValue() > maxVal) {
				maxEntry = entry;
				maxVal = entry.getValue();
			}
		}
		return maxEntry;
	}

	public int getAllCnt() {
		int retVal = 0;
		for(Map.Entry<T, Integer> entry : getEntrySet()) {
			retVal += entry.getValue();
		}
		return retVal;
	}

	/**
	 * Sorted ascending by count; the entries are the map's own entries, so setValue on them writes
	 * into the bag.
	 */
	public List<Map.Entry<T, Integer>> getEntryListSortedByCount() {
		List<Map.Entry<T, Integer>> list = new ArrayList<>();
		list.addAll(getEntrySet());
		Collections.sort(list, new Comparator<Map.Entry<T,Integer>>(){
			@Override
			public int compare(Map.Entry<T,Integer> e1, Map.Entry<T,Integer> e2){
				return CollectionUtils.compareInts(e1.getValue(), e2.getValue());
			}}
		);
		return list;
	}

}
