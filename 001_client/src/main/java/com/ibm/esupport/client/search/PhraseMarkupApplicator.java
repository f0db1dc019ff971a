package com.ibm.esupport.client.search;

import java.util.ArrayList;

/**
 * Simple utility class for applying markup to the parts of a text that match phrase search terms.
 *
 */
public class PhraseMarkupApplicator {
	
	/**
	 * Returns {start, end} with an inclusive end index into the upper-cased source, or null when
	 * nothing more matches from sourceIndex on.
	 */
	abstract private class  TextMatchPolicy	{
		protected abstract int[] findMatch( String source, int sourceIndex );	
	}
	
	private class WordMatchPolicy extends TextMatchPolicy {
		
		/**
		 * Tries a match starting at each phrase word and keeps the one that begins earliest in the
		 * source, so any single phrase word is marked even without its neighbours.
		 */
		protected int[] findMatch( String source, int sourceIndex )	{
			int[][] frames = new int[phraseWords.length][];
			int firstMatchIndex = -1;
			
			for(int i=0; i < phraseWords.length; i++ )	{
				frames[i] = findMatch( source, sourceIndex, i );
				if(frames[i] != null)	{
					if(firstMatchIndex < 0)
						firstMatchIndex = i;
					else if( frames[i][0] < frames[firstMatchIndex][0] )
						firstMatchIndex = i;
				}
			}
			
			if(firstMatchIndex >= 0)
				return frames[firstMatchIndex];
			
			return null;
		}
		
		
		/** Attempt to find a match for the phrase starting at the word specified by wordIndex. */
		private int[] findMatch( String source, int sourceIndex, int wordIndex ) {
			String word = phraseWords[wordIndex];
			// Plain substring search, so a phrase word also matches inside a longer source word.
			int position = source.indexOf(word, sourceIndex);
			if(position < 0)	{
				return null;
			} else	{
				int start = position;
				int end = position + word.length() - 1;
				
				//Advance the position to the next word start.
				position = end + 1;				
				while(position < source.length() && !Character.isWhitespace( source.charAt(position) ))
					position++;
				while(position < source.length() && Character.isWhitespace( source.charAt(position) ))
					position++;

				//We've matched the first word. Now try to follow it up with a sequential match of remaining words.
				wordIndex += 1;
				boolean done = false;
				// Follow-on words only extend the frame while they match in order; the first
				// mismatch stops the extension but the first word's frame is still returned.
				while(wordIndex < phraseWords.length && !done )	{
					word = phraseWords[wordIndex];
					
					//Phrase words longer than the space left in the source string are skipped.
					if(word.length() <= (source.length() - position))	{
						//Compare characters one at a time 
						for(int i=0; i < word.length(); i++ )	{
							if(word.charAt(i) != source.charAt(position+i)) {
								done = true;//Not a match
								break;
							}
						}
						if(!done)	{
							//Advance the position to the next word start. 
							end = position + word.length() -1;
							position = end +1;
							while(position < source.length() && !Character.isWhitespace( source.charAt(position) ))
								position++;
							while(position < source.length() && Character.isWhitespace( source.charAt(position) ))
								position++;
						}
					}
					// A word too long for the remaining source is passed over without ending the
					// loop, so later shorter words can still extend the frame.
					wordIndex++;
				}
				
				return new int[] {start, end}; 
			}
		}
	}

	private class ExactMatchPolicy extends TextMatchPolicy	{
		protected int[] findMatch( String source, int sourceIndex )	{
			// Needs at least one phrase word; apply returns before matching when there is none.
			int position = source.indexOf(phraseWords[0], sourceIndex);
			if(position < 0) 
				return null;			

			//If we found the phrase within a word, then just skip this.
			int start = position;
			position += phraseWords[0].length();
			int firstEnd = position - 1;
			// The first word ended inside a longer source word, so the search restarts just past
			// it rather than failing.
			if((position< source.length()) && !Character.isWhitespace( source.charAt(position) ))
				return findMatch( source, position );
			
			//Advance to next word in source 
			while(position < source.length() && Character.isWhitespace( source.charAt(position) ))
				position++;
			
			int end = findMatchTermination( source, position, 1, firstEnd );
			// Only the first word matched here, so the search goes on after it.
			if(end < 0)
				return findMatch( source, firstEnd + 1 );
			else
				return new int[] {start, end};
		}
		
		/**
		 * Returns the inclusive end index of the last matched word, or -1 if any word differs or
		 * runs into non-whitespace; with only one phrase word it returns lastEnd, the first
		 * word's end.
		 */
		private int findMatchTermination( String source, int sourceIndex, int wordIndex, int lastEnd )	{
			
			while(wordIndex < phraseWords.length )	{
				String word = phraseWords[wordIndex];
				
				//If the space left in the source string is even less than the length of the phrase word we're searching for 
				//then we can conclude no match exists.
				if(word.length() > (source.length() - sourceIndex))
					return -1;

				//Compare characters one at a time 
				for(int i=0; i < word.length(); i++ )	{
					if(word.charAt(i) != source.charAt(sourceIndex+i))
						return -1;
				}
					
				//Advance the position to the beginning of the next word 
				sourceIndex += word.length();
				// Each word must end at whitespace or the end of the source, which keeps exact
				// matches to whole words.
				if(sourceIndex < source.length() && !Character.isWhitespace( source.charAt(sourceIndex) ))
					return -1;					
				lastEnd = sourceIndex -1;
				
				while(sourceIndex < source.length() && Character.isWhitespace( source.charAt(sourceIndex) ))
					sourceIndex++;

				wordIndex++;
			}
			
			return lastEnd;
		}
	}
	
	
	
	
	static final char QUOTE_CHAR = '"';
	
	String[] phraseWords;
	String phrase;
	
	String markupTag;
		
	String startElement;
	String endElement;
	
	boolean matchExact = false;
	
	public PhraseMarkupApplicator( String phrase, String markupTag )	{
		this.phrase = phrase;	
		this.markupTag = markupTag;
		
		startElement = new StringBuffer().append('<').append(markupTag).append('>').toString();
		endElement = new StringBuffer().append("</").append(markupTag).append('>').toString();
		parsePhrase();
	}
	
	private void parsePhrase()	{
		String sourceString;
		// A leading quote turns on exact matching; the trailing quote is optional and stripped
		// only if present.
		if(phrase.length() > 1 && phrase.charAt(0) == '"') {
			matchExact = true;
			if(phrase.charAt(phrase.length()-1) == '"')
				sourceString = phrase.substring(1, phrase.length()-1 );
			else
				sourceString = phrase.substring(1);
		} else
			sourceString = phrase;
		
		// Leading whitespace gives an empty first token, which is skipped like any empty token.
		String[] tokens = sourceString.split("\\s+");		
		ArrayList wordList = new ArrayList();
		for(int i=0; i < tokens.length; i++)	{
			//Strip out AND terms from phrase.
			if(tokens[i].length() > 0 && !"AND".equalsIgnoreCase(tokens[i]))
				wordList.add( toUpperCase(tokens[i]) );
		}
		
		phraseWords = (String[])wordList.toArray( new String[wordList.size()]);
	}
	
	/** Apply phrase markup to the source string. */
	public String apply( String source ) {

		if(phraseWords.length == 0)
			return source;
		ArrayList frames = gatherMatchFrames(source);		
		if(frames.size() == 0)
			return source;
		
		// Capacity allows about one eighth extra for the inserted tags, e.g. 800 chars reserve
		// 900.
		StringBuffer buf = new StringBuffer( (source.length() * 9) /8 );
		
		int position = 0;
		for(int j=0; j < frames.size(); j++) {
			int [] frame = (int[]) frames.get(j);
			// Frames are in ascending, non-overlapping order, so text between them is copied once;
			// upper-casing per character keeps the indices aligned with the original.
			buf.append( source.substring(position, frame[0]) );
			buf.append(startElement);			
			
			position = frame[1]+1;
			buf.append(source.substring(frame[0], position));
			buf.append(endElement);
		}

		if(position < source.length())
			buf.append(source.substring(position));	

		return buf.toString();
	}

	private ArrayList gatherMatchFrames(	String givenSource ) {
		// Matching runs on a copy upper-cased per character, of the same length, while apply slices
		// the original text by the same indices.
		String source = toUpperCase(givenSource);
		ArrayList markers = new ArrayList();		
		TextMatchPolicy policy; 
		
		int searchIndex = 0;
		if(matchExact)
			policy = new ExactMatchPolicy();
		else
			policy = new WordMatchPolicy();
		
		for( int[] frame = policy.findMatch(source, searchIndex); frame != null;) {
			markers.add(frame);
			// The next search starts just past the inclusive end, so frames never overlap.
			searchIndex = frame[1]+1;

			frame = policy.findMatch(source, searchIndex);
		}
		
		return markers;
	}

	/** Upper-cases each character on its own, so the length never changes. */
	private static String toUpperCase( String text ) {
		char[] chars = text.toCharArray();
		for(int i=0; i < chars.length; i++)
			chars[i] = Character.toUpperCase(chars[i]);
		return new String(chars);
	}
	
}
