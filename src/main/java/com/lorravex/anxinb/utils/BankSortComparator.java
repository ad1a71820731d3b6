/*
 * Orders BankSortModel objects by sort letter: "#" comes first, "@" comes last, and every other
 * value falls in natural String order, so "#" < "A" < "B" < "@".
 */
package com.lorravex.anxinb.utils;

import com.lorravex.anxinb.models.BankSortModel;

import java.util.Comparator;

public class BankSortComparator implements Comparator {

	public int compareSortLetters(BankSortModel o1, BankSortModel o2){
		if(o1.getSortLetters().equals(o2.getSortLetters())){
			return 0;
		}else if(o1.getSortLetters().equals("@")||o2.getSortLetters().equals("#")){
			return 1;
		}else if(o1.getSortLetters().equals("#")||o2.getSortLetters().equals("@")){
			return -1;
		}else {
			return o1.getSortLetters().compareTo(o2.getSortLetters()); 
		}
		
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments must be BankSortModel, or these casts throw ClassCastException.
		BankSortModel a = (BankSortModel)lhs;
		BankSortModel b = (BankSortModel)rhs;
		return compareSortLetters(a,b);
	}
	
}
