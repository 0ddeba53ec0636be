/*
 * Splits the characters of a CharStream into Tokens one at a time, keeping the longest match and,
 * among kinds that end at the same character, the lowest kind number. getNextToken skips a few low
 * characters and then calls startState on the token's first character. Fixed one-character tokens
 * end at once through stopAt, four leading characters run the dfaStart to dfaStep13 chain that
 * follows the multi-character literals listed in tokenImages, and every other character starts
 * computeNfa from state 1. When no literal can continue, the chain hands over through literalDfa
 * to computeNfa, so a longer match of another kind can still replace it. All stages share
 * currentChar, tokenKind and tokenLength, which hold the character under test and the best match
 * so far, together with the state stack and marks that computeNfa uses. getNextToken then backs
 * the stream up over characters read past the match and returns a token only for kinds whose bit
 * is set in tokenKindSet, lexing again for any other kind.
 */
package obnenex.common.lexer;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Token manager that splits expression input into tokens.
 */
public class Lexer implements TokenManager {

	public PrintStream out = System.out;

	// Bit masks of characters above 0x7F: four longs cover the 256 characters of one page
	final static long[] orSignChars=
	{
		0x10000000000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * Read only by matchAndSign, and only when the character's high byte is 34.
	 */
	final static long[] andSignChars=
	{
		0x8000000000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * Read by matchArrow for high byte 33; charWord picks one of the four words and charBit the
	 * bit inside it.
	 */
	final static long[] arrowChars=
	{
		0x0L, 0x0L, 0x40000L, 0x0L
	};
	/**
	 * Read by matchEqualitySign, only for characters whose high byte is 34.
	 */
	final static long[] equalitySignChars=
	{
		0x0L, 0x80000000L, 0x0L, 0x0L
	};
	/**
	 * Read by matchNotEqualSign, only for high byte 34.
	 */
	final static long[] notEqualSignChars=
	{
		0x0L, 0x100000000L, 0x0L, 0x0L
	};
	/**
	 * Read by matchLessEqualSign, only for high byte 34.
	 */
	final static long[] lessEqualSignChars=
	{
		0x0L, 0x1000000000L, 0x0L, 0x0L
	};
	/**
	 * Read by matchGreaterEqualSign, only for high byte 34.
	 */
	final static long[] greaterEqualSignChars=
	{
		0x0L, 0x2000000000L, 0x0L, 0x0L
	};
	/**
	 * One of two tables behind matchMinusSign; this one is used for high byte 32.
	 */
	final static long[] dashChars=
	{
		0x80000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * The other table behind matchMinusSign, used for high byte 34.
	 */
	final static long[] minusSignChars=
	{
		0x40000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * Read by matchMultiplySign for high byte 34.
	 */
	final static long[] multiplySignChars=
	{
		0x2000000L, 0x0L, 0x0L, 0x20L
	};
	/**
	 * Read by matchDivisionSign for high byte 0; computeNfa only calls the helpers for characters
	 * from 128 up, so this table only ever sees characters 128 to 255.
	 */
	final static long[] divisionSignChars=
	{
		0x0L, 0x0L, 0x0L, 0x80000000000000L
	};
	/**
	 * Read by matchReplacementChar for high byte 255.
	 */
	final static long[] replacementChars=
	{
		0x0L, 0x0L, 0x0L, 0x2000000000000000L
	};
	/**
	 * Read by matchSuperscriptMinus for high byte 32.
	 */
	final static long[] superscriptMinusChars=
	{
		0x0L, 0x800000000000000L, 0x0L, 0x0L
	};
	/**
	 * One of two tables behind matchSuperscriptDigit, used for high byte 0.
	 */
	final static long[] latinSuperscriptChars=
	{
		0x0L, 0x0L, 0x20C000000000000L, 0x0L
	};
	/**
	 * The other table behind matchSuperscriptDigit, used for high byte 32.
	 */
	final static long[] superscriptDigitChars=
	{
		0x0L, 0x3F1000000000000L, 0x0L, 0x0L
	};
	/**
	 * Read by matchPi for high byte 3.
	 */
	final static long[] piChars=
	{
		0x0L, 0x0L, 0x0L, 0x1L
	};
	/**
	 * Read by matchEuler for high byte 33.
	 */
	final static long[] eulerChars=
	{
		0x800000000000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * Read by matchImaginaryUnit for high byte 3.
	 */
	final static long[] imaginaryUnitChars=
	{
		0x0L, 0x0L, 0x800000000000L, 0x0L
	};
	/**
	 * One of two tables behind matchDegreeSign, used for high byte 0.
	 */
	final static long[] degreeSignChars=
	{
		0x0L, 0x0L, 0x1000000000000L, 0x0L
	};
	/**
	 * The other table behind matchDegreeSign, used for high byte 2.
	 */
	final static long[] ringAboveChars=
	{
		0x0L, 0x0L, 0x0L, 0x4000000L
	};
	/**
	 * Read by matchInfinity for high byte 34.
	 */
	final static long[] infinityChars=
	{
		0x40000000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * Read by matchArabicComma for high byte 6.
	 */
	final static long[] arabicCommaChars=
	{
		0x1000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * Read by matchAngleSign for high byte 34.
	 */
	final static long[] angleSignChars=
	{
		0x200000000L, 0x0L, 0x0L, 0x0L
	};
	// indexed by the high byte of the character
	final static long[] nonLatinPageBits=
	{
		0xFFFFFFFFFFFFFFFEL, 0xFFFFFFFFFFFFFFFFL, 0xFFFFFFFFFFFFFFFFL, 0xFFFFFFFFFFFFFFFFL
	};
	/**
	 * Read by matchNonAscii for high byte 0. A character from 128 to 255 has a low byte of 128 or
	 * more, so charWord is 2 or 3, and both of those words are all ones.
	 */
	final static long[] latin1HighChars=
	{
		0x0L, 0x0L, 0xFFFFFFFFFFFFFFFFL, 0xFFFFFFFFFFFFFFFFL
	};
	/**
	 * Read by matchDecimalSeparator for high byte 6.
	 */
	final static long[] decimalSeparatorChars=
	{
		0x0L, 0x80000000000L, 0x0L, 0x0L
	};
	// indexed by the high byte of the character
	final static long[] digitPageBits=
	{
		0x1E00L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * matchDigit's default branch reads this only after digitPageBits has accepted the page, so
	 * one per-character table serves every page that bit set selects.
	 */
	final static long[] indicDigitChars=
	{
		0x0L, 0xFFC000000000L, 0x0L, 0xFFC000000000L
	};
	/**
	 * matchDigit's table for high byte 6.
	 */
	final static long[] arabicDigitChars=
	{
		0x0L, 0x3FF00000000L, 0x0L, 0x3FF000000000000L
	};
	/**
	 * matchDigit's table for high byte 13.
	 */
	final static long[] malayalamDigitChars=
	{
		0x0L, 0xFFC000000000L, 0x0L, 0x0L
	};
	/**
	 * matchDigit's table for high byte 14.
	 */
	final static long[] thaiLaoDigitChars=
	{
		0x0L, 0x3FF0000L, 0x0L, 0x3FF0000L
	};
	/**
	 * matchDigit's table for high byte 15.
	 */
	final static long[] tibetanDigitChars=
	{
		0x3FF00000000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * matchDigit's table for high byte 16.
	 */
	final static long[] myanmarDigitChars=
	{
		0x0L, 0x3FFL, 0x0L, 0x0L
	};
	/**
	 * matchDigit's table for high byte 23.
	 */
	final static long[] khmerDigitChars=
	{
		0x0L, 0x0L, 0x0L, 0x3FF00000000L
	};
	/**
	 * matchDigit's table for high byte 24.
	 */
	final static long[] mongolianDigitChars=
	{
		0x3FF0000L, 0x0L, 0x0L, 0x0L
	};
	/**
	 * matchDigit's table for high byte 27.
	 */
	final static long[] balineseSundaneseDigitChars=
	{
		0x0L, 0x3FF0000L, 0x3FF000000000000L, 0x0L
	};
	/**
	 * matchDigit's table for high byte 28.
	 */
	final static long[] lepchaOlChikiDigitChars=
	{
		0x0L, 0x3FF03FFL, 0x0L, 0x0L
	};
	/**
	 * matchDigit's table for high byte 168.
	 */
	final static long[] saurashtraDigitChars=
	{
		0x0L, 0x0L, 0x0L, 0x3FF0000L
	};
	// indexed by the high byte of the character
	final static long[] letterPageBits=
	{
		1688852007747520L, -16384L, -1L, 1369094286729019391L
	};
	/**
	 * matchLetter's table for high byte 0, reached only by characters 128 to 255.
	 */
	final static long[] latin1LetterChars=
	{
		0L, 0L, 36028797018963968L, -36028797027352577L
	};
	/**
	 * matchLetter's table for high byte 1.
	 */
	final static long[] latinExtendedALetterChars=
	{
		-1L, -1L, -1L, -16L
	};
	/**
	 * matchLetter's table for high byte 2.
	 */
	final static long[] latinExtendedBLetterChars=
	{
		-1L, -1L, 2199023255551L, 0L
	};
	/**
	 * matchLetter's table for high byte 3.
	 */
	final static long[] greekLetterChars=
	{
		0L, 0L, -131072L, 4503599627370495L
	};
	/**
	 * matchLetter's table for high byte 4.
	 */
	final static long[] cyrillicLetterChars=
	{
		-2L, -1L, -65533L, 288230376151711743L
	};
	/**
	 * matchLetter's table for high byte 5.
	 */
	final static long[] armenianHebrewLetterChars=
	{
		-562949953421312L, -1L, -1L, -1L
	};
	/**
	 * matchLetter's table for high byte 31.
	 */
	final static long[] greekExtendedLetterChars=
	{
		-1L, -1L, -1L, 2305843009213693951L
	};
	/**
	 * matchLetter's table for high byte 48.
	 */
	final static long[] kanaLetterChars=
	{
		0x0L, 0xFFFFFFFFFFFFFFFEL, 0xFFFFFFFFFFFFFFFFL, 0xFFFFFFFFFFFFFFFFL
	};
	/**
	 * matchLetter's table for high byte 51.
	 */
	final static long[] cjkCompatibilityLetterChars=
	{
		0xFFFFFFFFFFFFFFFFL, 0xFFFFFFL, 0x0L, 0x0L
	};
	/**
	 * matchLetter's table for high byte 215.
	 */
	final static long[] hangulLetterChars=
	{
		0xFFFFFFFFFFFFFFFFL, 0xFFFFFFFFFFFFFFFFL, 0xFFFFFFFFFL, 0x0L
	};
	/**
	 * matchLetter's table for high byte 247.
	 */
	final static long[] privateUseLetterChars=
	{
		-536870912L, -1L, -1L, -1L
	};
	/**
	 * matchLetter's table for high byte 250.
	 */
	final static long[] cjkCompatibilityIdeographChars=
	{
		70368744177663L, 0L, 0L, 0L
	};
	/**
	 * matchLetter's table for high byte 251.
	 */
	final static long[] presentationFormLetterChars=
	{
		-524288L, -1L, -1L, -1L
	};
	/**
	 * matchLetter's table for high byte 253.
	 */
	final static long[] arabicPresentationALetterChars=
	{
		-1L, -1L, -1L, 1152921504606846975L
	};
	/**
	 * matchLetter's table for high byte 254.
	 */
	final static long[] arabicPresentationBLetterChars=
	{
		0L, 0L, -1L, 2305843009213693951L
	};
	/**
	 * matchLetter's table for high byte 255.
	 */
	final static long[] fullwidthLetterChars=
	{
		0L, -274877906944L, -7516192769L, 536870911L
	};
	/**
	 * A flat list of NFA state numbers. addStateRange and addStatesFromTable push the entries from
	 * index i through index last, so a call names a slice of this table rather than states
	 * directly. Every entry is below 169 and can index stateMarks, and the highest index any call
	 * reads is 105, the last of the 106 entries.
	 */
	final static int[] transitionTable=
	{
		0xa2, 0xa3, 0xa5, 0x8f, 0x90, 0x9b, 0x9c, 0x9e, 0x8b, 0x94, 0x95, 0x97, 0xa5, 0x8f, 0x90, 0x8e, 0x8f, 0x90, 0x78, 0x79, 0x7a, 0x7b,
				0x7c, 0x7f, 0x80, 0x81, 0x83, 0x94, 0x95, 0x97, 0x9b, 0x9c, 0x9e, 0x8b, 0xa2, 0xa3, 0xa5, 0x8f, 0x90, 0x78, 0x79, 0x7a, 0x7b,
				0x7c, 0x7f, 0x80, 0x81, 0x74, 0x75, 0x76, 0x71, 0x72, 0x85, 0x88, 0x8c, 0x7a, 0x7b, 0x7c, 0x7f, 0x80, 0x81, 0x99, 0x9a, 0xa0,
				0xa1, 0xa7, 0xa8, 0xa4, 0xa6, 0x9d, 0x9f, 0x8c, 0x8d, 0x8e, 0x96, 0x98, 0x88, 0x89, 0x8a, 0x85, 0x86, 0x87, 0x5b, 0x61, 0x62,
				0x85, 0x86, 0x87, 0x88, 0x89, 0x8a, 0x8c, 0x8d, 0x8e, 0x69, 0x6f, 0x53, 0x59, 0x5a, 0x4b, 0x51, 0x52, 0x65, 0x66, 0x7d, 0x7e,
	};
	/**
	 * Indexed by token kind, with one entry for each kind from 0 to 77. makeToken uses a non-null
	 * entry as the token text and asks the stream for the matched text when the entry is null.
	 * Entry 0 is the empty image of the token getNextToken builds when its first read throws.
	 */
	public static final String[] tokenImages=
	{
		"", null, null, null, null, ":=", "::=", "|", "\u00ac", null, null, null,
		null, null, "\u2208", "\u2286", "\u2282", "\\", "<", ">", null, null,
		"\u2225", "\u22a5", "=", "+", null, "\u207b", null, null, "\u2297", null,
		"!", null, null, null, null, null, null, null, null, "minf",
		"rad", "'", null, null, null, null, "x", "y", "z", null,
		null, null, null, null, null, null, null, null, null, null,
		null, "mat(", "random()", "polartopoint\u00a7(", null, "\u221a", null, null, null, null,
		":", ")", "]", "{", "}", "(",
	};
	/**
	 * Holds a single name at index 0, the value that lexState and defaultLexState start with.
	 */
	public static final String[] lexicalStates=
	{
		"DEFAULT",
	};
	/**
	 * Bit k of word k >> 6 marks kind k as one getNextToken returns; a match whose bit is clear is
	 * dropped and lexing starts over. Example: kind 72 lands in word 1 at bit 8, and 0x3F7F has
	 * bit 8 set, so kind 72 is returned.
	 */
	static final long[] tokenKindSet=
	{
		-900719959833837599L, 0x3F7FL
	};
	/**
	 * Same layout as tokenKindSet; 0x1E sets bits 1 to 4, so it lists kinds 1 through 4.
	 */
	static final long[] skipKindSet=
	{
		0x1EL, 0x0L
	};
	/**
	 * One entry for each NFA state from 0 to 168. addState pushes a state only while its entry
	 * differs from stateGeneration and then stores the generation, so a state is queued at most
	 * once for each character.
	 */
	private final int[] stateMarks=new int[169];
	/**
	 * Two halves of 169 slots. computeNfa pops the states for the current character from one half
	 * while it pushes the states for the next character into the other half, and the halves trade
	 * roles after every character.
	 */
	private final int[] stateStack=new int[338];
	/**
	 * Holds the character under test. Every stage reads the next character into this field before
	 * it calls the next stage, so the called method starts with that character already loaded.
	 */
	protected char currentChar;
	/**
	 * reset copies defaultLexState into lexState, and getNextToken passes lexState to
	 * TokenMgrError.
	 */
	int lexState = 0, defaultLexState = 0;
	/**
	 * The stream read by every stage; reset replaces it.
	 */
	protected CharStream inputStream;
	/**
	 * stackTop is the next free push slot, stateGeneration is the round counter compared with
	 * stateMarks, tokenLength is the zero-based index of the best match's last character (so the
	 * token has tokenLength + 1 characters), and tokenKind is that match's kind, or
	 * Integer.MAX_VALUE while none has been found.
	 */
	int stackTop, stateGeneration, tokenLength, tokenKind;
	
	// Decides the pending match when a keyword literal cannot be continued
	private final int literalDfa(int state, long lowSet, long highSet)
	{
		// state is the index of the last character the literal chain matched. lowSet and highSet
		// hold the literal kinds still possible: bit k means kind k in lowSet and kind 64 + k in
		// highSet. A case that finds a surviving candidate may record the prefix as kind 57 ending
		// at index state and return 169 or 170 as the NFA start state; -1 means the NFA has
		// nothing to resume.
		switch(state)
		{
		// Only the first character has matched, and tokenLength keeps the 0 that getNextToken set.
		// Example: 'm' followed by end of input arrives with bit 63 in lowSet, which falls inside
		// 0x8000060000000000L, so kind 57 is recorded for the one character.
		case 0:
			if ((lowSet & 0x2000000000000L) != 0L)
				return 88;
			if ((lowSet & 0x4000000000000L) != 0L)
				return 96;
			if ((lowSet & 0x80L) != 0L)
				return 0;
			if ((lowSet & 0x80000L) != 0L)
				return 16;
			if ((lowSet & 0x8000060000000000L) == 0x0L && (highSet & 0x1L) == 0x0L)
			{
				if ((lowSet & 0x1000000L) != 0x0L)
					return 9;
				if ((lowSet & 0x8000000L) != 0x0L)
					return 41;
				if ((lowSet & 0x100000000L) != 0x0L)
					return 12;
				// Bit 1 of highSet is kind 65. Returning 170 instead of 169 matters because
				// computeNfa's case 170 also accepts 105 as kind 36. Example: 'p' then 'i' arrives
				// here with highSet 0x2; 'i' then reaches both 57 and 36, and the smaller 36 is
				// kept, so the pair is kind 36.
				if ((highSet & 0x2L) != 0x0L)
				{
					tokenKind = 57;
					return 170;
				}
				if ((lowSet & 0x1000000000000L) != 0x0L)
					return 80;
				if ((lowSet & 0x40000L) != 0x0L)
					return 113;
				// A lone ':' ends here: its lowSet 0x60 (kinds 5 and 6) passes none of the tests,
				// so -1 is returned and tokenKind keeps the 72 that startState stored.
				return -1;
			}
			// Reached when lowSet holds kind 63, 42 or 41, or highSet holds kind 64, and no
			// earlier test has returned; the first character then becomes kind 57 and the NFA
			// resumes from state 169.
			tokenKind = 57;
			return 169;
		// Two characters have matched. If any of kinds 63, 42, 41, 64 or 65 survive, the pair is
		// kind 57 with tokenLength 1. Example: 'm', 'a', then 120 leaves bit 63; state 169 then
		// accepts 120 as well, so the first three characters become one kind 57 token.
		case 1:
			if ((lowSet & 0x8000060000000000L) == 0x0L && (highSet & 0x3L) == 0x0L)
			return -1;
			tokenKind = 57;
			tokenLength = 1;
			return 169;
		// A surviving kind 42 returns 169 without touching tokenKind or tokenLength, so whatever
		// match is already recorded stays in place.
		case 2:
			if ((lowSet & 0x40000000000L) != 0x0L)
				return 169;
			if ((lowSet & 0x8000020000000000L) == 0x0L && (highSet & 0x3L) == 0x0L)
				return -1;
			tokenKind = 57;
			tokenLength = 2;
			return 169;
		// The same pattern as case 2, one character later: kind 41 resumes without recording, and
		// kind 64 or 65 makes the four characters kind 57.
		case 3:
			if ((lowSet & 0x20000000000L) != 0x0L)
				return 169;
			if ((highSet & 0x3L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 3;
				return 169;
			}
			return -1;
		// From four matched characters on, only kinds 64 and 65 can still be present, and either
		// makes the prefix kind 57.
		case 4:
			if ((highSet & 0x3L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 4;
				return 169;
			}
			return -1;
		case 5:
			if ((highSet & 0x3L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 5;
				return 169;
			}
			return -1;
		// If only kind 64 survives after seven characters, those seven become kind 68 with no NFA
		// resume. Example: the seven characters before a closing 41 in kind 64's image, followed
		// by 120, give kind 68 of length 7; getNextToken then backs up over the 120.
		case 6:
			if ((highSet & 0x2L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 6;
				return 169;
			}
			if ((highSet & 0x1L) != 0x0L)
			{
				tokenKind = 68;
				tokenLength = 6;
				return -1;
			}
			return -1;
		case 7:
			if ((highSet & 0x2L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 7;
				return 169;
			}
			if ((highSet & 0x1L) != 0x0L)
			{
				// Only overwrites a match that ends before index 6, so a longer match already
				// recorded is kept.
				if (tokenLength < 6)
				{
					tokenKind = 68;
					tokenLength = 6;
				}
				return -1;
			}
			return -1;
		// Cases 8 to 11 follow kind 65 alone: while it survives, the prefix of state + 1
		// characters becomes kind 57 and the NFA resumes at 169.
		case 8:
			if ((highSet & 0x2L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 8;
				return 169;
			}
			return -1;
		case 9:
			if ((highSet & 0x2L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 9;
				return 169;
			}
			return -1;
		case 10:
			if ((highSet & 0x2L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 10;
				return 169;
			}
			return -1;
		case 11:
			if ((highSet & 0x2L) != 0x0L)
			{
				tokenKind = 57;
				tokenLength = 11;
				return 169;
			}
			return -1;
		// After thirteen matched characters, only the first twelve are kept as kind 57, ending at
		// index 11, and no NFA state resumes; the guard keeps any longer match already recorded.
		case 12:
			if ((highSet & 0x2L) != 0x0L)
			{
				if (tokenLength < 11)
				{
					tokenKind = 57;
					tokenLength = 11;
				}
				return -1;
			}
			return -1;
		default:
			return -1;
		}
	}

	/**
	 * Resumes the general NFA once the literal chain has failed. literalDfa chooses the start
	 * state and may record a prefix match, and state + 1 is the index of currentChar, the
	 * character that broke the literal. A start state of -1 pushes nothing, so computeNfa returns
	 * state + 2.
	 */
	private final int literalDfaFrom(int state, long lowSet, long highSet)
	{
		return computeNfa(literalDfa(state, lowSet, highSet), state + 1);
	}

	/**
	 * Records a match ending at index length and returns length + 1, the number of characters
	 * read, without reading further. Example: '+' gives stopAt(0, 25), a one-character kind 25,
	 * and getNextToken backs nothing up because tokenLength + 1 equals 1.
	 */
	private int stopAt(int length, int kind)
	{
		tokenKind = kind;
		tokenLength = length;
		return length + 1;
	}

	/**
	 * Dispatches on the first character, which getNextToken has already placed in currentChar, and
	 * returns how many characters were read. Any character without its own case starts computeNfa
	 * at state 1 with index 0.
	 */
	private int startState()
	{
		switch(currentChar)
		{
		// Records kind 32 for the single character, then lets state 12 extend it: a following 61
		// reaches kind 13 two characters long.
		case 33:
			return stopAtNext (0, 32, 12);
		case 39:
			return stopAt (0, 43);
		case 40:
			return stopAt (0, 77);
		case 41:
			return stopAt (0, 73);
		case 43:
			return stopAt (0, 25);
		// Kind 72 is stored before the literal chain runs, so a ':' that starts no longer literal
		// still ends as kind 72; the low set 0x60 names kinds 5 and 6.
		case 58:
			tokenKind = 72;
			return dfaStart (0x60L, 0x0L);
		case 60:
			return stopAtNext (0, 18, 113);
		case 61:
			return stopAtNext (0, 24, 9);
		case 62:
			return stopAtNext (0, 19, 16);
		case 92:
			return stopAt (0, 17);
		case 93:
			return stopAt (0, 74);
		case 109:
			// Bits 63 and 41 of the low set make kinds 63 and 41 the candidates.
			return dfaStart (0x8000020000000000L, 0x0L);
		case 112:
			// High bit 1: kind 65 is the only candidate.
			return dfaStart (0x0L, 0x2L);
		case 114:
			// Low bit 42 and high bit 0: kinds 42 and 64.
			return dfaStart (0x40000000000L, 0x1L);
		case 120:
			// A lone 120 is kind 48, and state 80 can replace it. Example: 120 then 49 reaches
			// kinds 57 and 56 in case 80, the smaller 56 is kept, and the two characters become
			// kind 56.
			return stopAtNext (0, 48, 80);
		case 121:
			return stopAtNext (0, 49, 88);
		case 122:
			return stopAtNext (0, 50, 96);
		case 123:
			return stopAt (0, 75);
		case 124:
			// Kind 7 for one character; state 0 turns a second 124 into kind 9.
			return stopAtNext (0, 7, 0);
		case 125:
			return stopAt (0, 76);
		case 172:
			return stopAt (0, 8);
		// Kind 27 for one character; state 41 extends it when superscript-digit characters follow,
		// giving kind 34.
		case 8315:
			return stopAtNext (0, 27, 41);
		case 8712:
			return stopAt (0, 14);
		case 8730:
			return stopAt (0, 67);
		case 8741:
			return stopAt (0, 22);
		case 8834:
			return stopAt (0, 16);
		case 8838:
			return stopAt (0, 15);
		case 8855:
			return stopAt (0, 30);
		case 8869:
			return stopAt (0, 23);
		default:
		// State 1 is the general start state and 0 is the index of the first character.
		return computeNfa(1, 0);
		}
	}

	/**
	 * Reads the second character and keeps the candidates it allows. At end of input, literalDfa
	 * records what the first character alone matches, and 1, the number of characters read, is
	 * returned; the state literalDfa returns is dropped because no character is left to scan.
	 */
	private int dfaStart(long lowSet, long highSet)
	{
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(0, lowSet, highSet); return 1; }
		switch(currentChar)
		{
		case 58:
			return dfaStep2 (lowSet, 0x40L, highSet, 0x0L);
		case 61:
			// Kind 5 ends at index 1 when the second character is 61; it uses stopAt because
			// nothing can extend it.
			if ((lowSet & 0x20L) != 0L)
				return stopAt (1, 5);
			break;
		case 97:
			return dfaStep2 (lowSet, 0x8000040000000000L, highSet, 0x1L);
		case 105:
			return dfaStep2 (lowSet, 0x20000000000L, highSet, 0x0L);
		case 111:
			return dfaStep2 (lowSet, 0x0L, highSet, 0x2L);
		default:
			break;
		}
		// No literal continues, so literalDfaFrom(0, ...) lets the first character stand alone and
		// rescans the current character as index 1.
		return literalDfaFrom(0, lowSet, highSet);
	}

	/**
	 * The caller's switch case passes in lowMask and highMask, the candidates that fit the
	 * character just read; and-ing them with the surviving sets gives lowHit and highHit. dfaStep3
	 * and dfaStep4 repeat this shape, and from dfaStep5 on only one set is carried.
	 */
	private int dfaStep2(long lowSet, long lowMask, long highSet, long highMask)
	{
		long lowHit, highHit;
		// No candidate fits the character just read, so the chain falls back using the sets from
		// before it, one index earlier. Example: 'p' then ':' masks the high set with 0, fails
		// here, and resumes computeNfa at state 170 with ':' at index 1.
		if (((lowHit = lowMask & lowSet) | (highHit = highMask & highSet)) == 0L)
			return literalDfaFrom(0, lowSet, highSet);
		// End of input after two characters: literalDfa records any prefix match and 2 is returned
		// as the count read.
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(1, lowHit, highHit); return 2; }
		switch(currentChar)
		{
		case 61:
			if ((lowHit & 0x40L) != 0L)
				return stopAt (2, 6);
			break;
		case 100:
			// Kind 42 is complete at index 2 but can still be extended, so stopAtNext reads one
			// more character and resumes the NFA at 169 from index 3.
			if ((lowHit & 0x40000000000L) != 0L)
				return stopAtNext (2, 42, 169);
			break;
		case 108:
			return dfaStep3 (lowHit, 0x0L, highHit, 0x2L);
		case 110:
			return dfaStep3 (lowHit, 0x20000000000L, highHit, 0x1L);
		case 116:
			return dfaStep3 (lowHit, 0x8000000000000000L, highHit, 0x0L);
		default:
			break;
		}
		return literalDfaFrom(1, lowHit, highHit);
	}

	/**
	 * Third literal step. A 116 keeps kind 63, 110 keeps kinds 41 and 64, and 108 keeps kind 65;
	 * every other character ends the chain at index 2.
	 */
	private int dfaStep3(long lowSet, long lowMask, long highSet, long highMask)
	{
		long lowHit, highHit;
		if (((lowHit = lowMask & lowSet) | (highHit = highMask & highSet)) == 0L)
			return literalDfaFrom(1, lowSet, highSet);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(2, lowHit, highHit); return 3; }
		switch(currentChar)
		{
		case 40:
			// Kind 63 is complete at its fourth character, 40, and nothing can extend it, so it
			// uses stopAt rather than stopAtNext.
			if ((lowHit & 0x8000000000000000L) != 0L)
				return stopAt (3, 63);
			break;
		case 97:
			return dfaStep4 (lowHit, 0x0L, highHit, 0x2L);
		case 100:
			return dfaStep4 (lowHit, 0x0L, highHit, 0x1L);
		case 102:
			// Kind 41 is complete at 102, index 3, and can be extended, so stopAtNext resumes
			// state 169 at index 4.
			if ((lowHit & 0x20000000000L) != 0L)
				return stopAtNext (3, 41, 169);
			break;
		default:
			break;
		}
		return literalDfaFrom(2, lowHit, highHit);
	}

	/**
	 * Both callers pass a zero low mask, so lowHit here is always zero and only kinds 64 and 65
	 * remain; this is why every later call passes 0L for the low set.
	 */
	private int dfaStep4(long lowSet, long lowMask, long highSet, long highMask)
	{
		long lowHit, highHit;
		if (((lowHit = lowMask & lowSet) | (highHit = highMask & highSet)) == 0L)
			return literalDfaFrom(2, lowSet, highSet);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(3, 0L, highHit); return 4; }
		switch(currentChar)
		{
		case 111:
			return dfaStep5 (highHit, 0x1L);
		case 114:
			return dfaStep5 (highHit, 0x2L);
		default:   
			return literalDfaFrom(3, 0L, highHit);
		}
	}

	/**
	 * From here on each step carries one set, where bit 0 is kind 64 and bit 1 is kind 65. The
	 * first number passed to literalDfa is still the index of the last matched character.
	 */
	private int dfaStep5(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(3, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(4, 0L, hit); return 5; }
		switch(currentChar)
		{
		case 109:
			return dfaStep6 (hit, 0x1L);
		case 116:
			return dfaStep6 (hit, 0x2L);
		default:   
			return literalDfaFrom(4, 0L, hit);
		}
	}

	/**
	 * Sixth literal step: 109 keeps kind 64 and 116 keeps kind 65.
	 */
	private int dfaStep6(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(4, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(5, 0L, hit); return 6; }
		switch(currentChar)
		{
		case 40:
			return dfaStep7 (hit, 0x1L);
		case 111:
			return dfaStep7 (hit, 0x2L);
		default:   
			return literalDfaFrom(5, 0L, hit);
		}
	}

	/**
	 * Seventh literal step: 40 keeps kind 64 and 111 keeps kind 65.
	 */
	private int dfaStep7(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(5, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(6, 0L, hit); return 7; }
		switch(currentChar)
		{
		// A 41 completes kind 64 at index 7, its eighth character; a character that stops the
		// chain here sends kind 64 to literalDfa case 6, which records kind 68.
		case 41:
			if ((hit & 0x1L) != 0L)
				return stopAt (7, 64);
			break;
		case 112:
			return dfaStep8 (hit, 0x2L);
		default:   
			break;
		}
		return literalDfaFrom(6, 0L, hit);
	}

	/**
	 * Steps 8 to 12 follow kind 65 alone, one fixed character per step, and fall back through
	 * literalDfa on the first character that does not match.
	 */
	private int dfaStep8(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(6, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(7, 0L, hit); return 8; }
		switch(currentChar)
		{
		case 111:
			return dfaStep9 (hit, 0x2L);
		default:   
			return literalDfaFrom(7, 0L, hit);
		}
	}

	private int dfaStep9(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(7, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(8, 0L, hit); return 9; }
		switch(currentChar)
		{
		case 105:
			return dfaStep10 (hit, 0x2L);
		default:   
			return literalDfaFrom(8, 0L, hit);
		}
	}

	private int dfaStep10(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(8, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(9, 0L, hit); return 10; }
		switch(currentChar)
		{
		case 110:
			return dfaStep11 (hit, 0x2L);
		default:   
			return literalDfaFrom(9, 0L, hit);
		}
	}

	private int dfaStep11(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(9, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(10, 0L, hit); return 11; }
		switch(currentChar)
		{
		case 116:
			return dfaStep12 (hit, 0x2L);
		default:   
			return literalDfaFrom(10, 0L, hit);
		}
	}

	private int dfaStep12(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(10, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(11, 0L, hit); return 12; }
		switch(currentChar)
		{
		case 167:
			return dfaStep13 (hit, 0x2L);
		default:
			return literalDfaFrom(11, 0L, hit);
		}
	}

	/**
	 * The fourteenth character must be 40 to complete kind 65 at index 13. If it is not,
	 * literalDfa case 12 keeps the first twelve characters as kind 57, and getNextToken backs the
	 * stream up over the rest.
	 */
	private int dfaStep13(long set, long mask)
	{
		long hit;
		if ((hit = mask & set) == 0L)
			return literalDfaFrom(11, 0L, set);
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex) { literalDfa(12, 0L, hit); return 13; }
		switch(currentChar)
		{
		case 40:
			if ((hit & 0x2L) != 0L)
				return stopAt (13, 65);
			break;
		default:
			break;
		}
		return literalDfaFrom(12, 0L, hit);
	}

	/**
	 * Records a complete match ending at index length, then reads one more character and runs
	 * computeNfa from state with that character at index length + 1, so a longer token can replace
	 * the recorded one. At end of input, length + 1 is returned and the recorded match stands.
	 */
	private int stopAtNext(int length, int kind, int state)
	{
		tokenKind = kind;
		tokenLength = length;
		try { currentChar = inputStream.nextChar(); }
		catch(IOException ex)
		{
			return length + 1;
		}
		return computeNfa(state, length + 1);
	}

	// Runs the state machine from the given state and records the best token kind found so far
	private int computeNfa(int state, int length)
	{
		// The lower end of the half being popped this round; the first round reads only slot 0.
		int startsAt = 0;
		// States for the next character are pushed into the upper half, starting at slot 169.
		stackTop = 169;
		int stackPos = 1;
		// A seed of -1 from literalDfa matches no case, so nothing is pushed and the call returns
		// length + 1 after one round.
		stateStack[0] = state;
		// Integer.MAX_VALUE means no kind was reached in this round.
		int minKind = Integer.MAX_VALUE;
		do
		{
			// Each character gets a new generation, so marks left by the previous round no longer
			// block addState.
			if(++stateGeneration == Integer.MAX_VALUE)
				clearStateMarks();
			// A character below 64 is tested as bit currentChar of each 64-bit mask; for example
			// 61 gives l1 = 1L << 61.
			if(currentChar < 64)
			{
				long l1 = 1L << currentChar;
				do
				{
					// Pops this round's states until the half is empty; each case tests
					// currentChar and pushes the states for the next character.
					switch(stateStack[--stackPos])
					{
					case 1:
						// The general start state. It reports kinds for single characters and
						// pushes the states that can continue them; the else-if chain handles one
						// choice per character, and the chain after it adds more states for
						// characters that begin more than one token.
						if ((0x3ff000000000000L & l1) != 0L)
						{
							// Keeps the smallest kind any state reaches for this character, so
							// among matches of equal length the lower kind number wins; every case
							// below repeats this test.
							if (minKind > 51)
								minKind = 51;
							addStatesFromTable (18, 26);
						}
						else if (currentChar == 36)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (27, 38);
						}
						else if (currentChar == 46)
						{
							if (minKind > 46)
								minKind = 46;
							addStatesFromTable (39, 46);
						}
						else if (currentChar == 37)
							addStateRange (47, 49);
						else if (currentChar == 60)
							addStateRange (50, 51);
						else if (currentChar == 34)
							addStatePair (101, 102);
						else if (currentChar == 59)
						{
							if (minKind > 66)
								minKind = 66;
						}
						else if (currentChar == 44)
						{
							if (minKind > 47)
								minKind = 47;
						}
						else if (currentChar == 47)
						{
							if (minKind > 31)
								minKind = 31;
						}
						else if (currentChar == 42)
						{
							if (minKind > 29)
								minKind = 29;
						}
						else if (currentChar == 45)
						{
							if (minKind > 26)
								minKind = 26;
						}
						else if (currentChar == 62)
						{
							stateStack[stackTop++] = 16;
						}
						else if (currentChar == 33)
						{
							stateStack[stackTop++] = 12;
						}
						else if (currentChar == 61)
						{
							stateStack[stackTop++] = 9;
						}
						else if (currentChar == 38)
						{
							stateStack[stackTop++] = 3;
						}
						else if (currentChar == 63)
						{
							if (minKind > 33)
								minKind = 33;
						}
						// Example: 42 reports kind 29 above and pushes 21 here. A second 42 then
						// reaches kind 28 in case 21, and that two-character match replaces the
						// one-character one.
						if (currentChar == 36)
							addStateRange (52, 54);
						else if (currentChar == 42)
							stateStack[stackTop++] = 21;
						else if (currentChar == 45)
							stateStack[stackTop++] = 6;
						break;
					// Second character after a 38 pushed by case 1 or case 4; another 38 reaches
					// kind 10.
					case 3:
						if (currentChar == 38)
						{
							if (minKind > 10)
								minKind = 10;
						}
						break;
					case 4:
						if (currentChar == 38)
							stateStack[stackTop++] = 3;
						break;
					// Second character after a 45; a 62 reaches kind 11.
					case 6:
						if (currentChar == 62)
						{
							if (minKind > 11)
								minKind = 11;
						}
						break;
					case 7:
						if (currentChar == 45)
							stateStack[stackTop++] = 6;
						break;
					// Used both after case 1 and after startState's stopAtNext for 61; a second 61
					// reaches kind 12.
					case 9:
						if (currentChar == 61)
						{
							if (minKind > 12)
								minKind = 12;
						}
						break;
					case 10:
						if (currentChar == 61)
							stateStack[stackTop++] = 9;
						break;
					case 12:
						if (currentChar == 61)
						{
							if (minKind > 13)
								minKind = 13;
						}
						break;
					case 13:
						if (currentChar == 33)
							stateStack[stackTop++] = 12;
						break;
					// Reached after a 62; a 61 makes the pair kind 21.
					case 16:
						if (currentChar == 61)
						{
							if (minKind > 21)
								minKind = 21;
						}
						break;
					case 17:
						if (currentChar == 62)
							stateStack[stackTop++] = 16;
						break;
					case 19:
						if (currentChar == 45)
						{
							if (minKind > 26)
								minKind = 26;
						}
						break;
					case 21:
						if (currentChar == 42)
						{
							if (minKind > 28)
								minKind = 28;
						}
						break;
					case 22:
						if (currentChar == 42)
							stateStack[stackTop++] = 21;
						break;
					case 23:
						if (currentChar == 42)
						{
							if (minKind > 29)
								minKind = 29;
						}
						break;
					case 24:
						if (currentChar == 47)
						{
							if (minKind > 31)
								minKind = 31;
						}
						break;
					case 25:
						if (currentChar == 63)
						{
							if (minKind > 33)
								minKind = 33;
						}
						break;
					case 74:
						if (currentChar == 44)
						{
							if (minKind > 47)
								minKind = 47;
						}
						break;
					case 80:
						// Follows a leading 120, pushed by startState's stopAtNext or by case 1 in
						// the next branch. Several masks below hold the same bits, so one
						// character can push states for several different kinds at once.
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (0, 4);
						else if (currentChar == 40)
						{
							// A 40 reaches kind 68 here and kind 60 at the next test, and minKind
							// keeps 60. In cases 88 and 96 the same path gives 61 and 62.
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (5, 8);
						else if (currentChar == 40)
						{
							if (minKind > 60)
								minKind = 60;
						}
						if ((0x3ff009000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x3ff001000000000L & l1) != 0L)
							addStatesFromTable (12, 14);
						if ((0x3ff001000000000L & l1) != 0L)
							addStatePair (158, 139);
						if ((0x3ff001000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x3ff000000000000L & l1) != 0L)
							addStatesFromTable (15, 17);
						else if (currentChar == 36)
							{ addState (142); }
						if ((0x3ff000000000000L & l1) != 0L)
							addStatePair (138, 139);
						else if (currentChar == 36)
							{ addState (138); }
						// A character in 0x3ff000000000000L also reaches kind 56, which beats the
						// 57 set above. Example: 49 after 120 ends at index 1 with kind 56.
						if ((0x3ff000000000000L & l1) != 0L)
						{
							if (minKind > 56)
								minKind = 56;
							{ addState (135); }
						}
						else if (currentChar == 36)
							{ addState (135); }
						break;
					case 82:
						if (currentChar == 40)
						{
							if (minKind > 60)
								minKind = 60;
						}
						break;
					case 88:
						// Same tests as case 80, reached after a leading 121; a 40 here yields
						// kind 61 instead of 60.
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (0, 4);
						else if (currentChar == 40)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (5, 8);
						else if (currentChar == 40)
						{
							if (minKind > 61)
								minKind = 61;
						}
						if ((0x3ff009000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x3ff001000000000L & l1) != 0L)
							addStatesFromTable (12, 14);
						if ((0x3ff001000000000L & l1) != 0L)
							addStatePair (158, 139);
						if ((0x3ff001000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x3ff000000000000L & l1) != 0L)
							addStatesFromTable (15, 17);
						else if (currentChar == 36)
							{ addState (142); }
						if ((0x3ff000000000000L & l1) != 0L)
							addStatePair (138, 139);
						else if (currentChar == 36)
							{ addState (138); }
						if ((0x3ff000000000000L & l1) != 0L)
						{
							if (minKind > 56)
								minKind = 56;
							{ addState (135); }
						}
						else if (currentChar == 36)
							{ addState (135); }
						break;
					case 90:
						if (currentChar == 40)
						{
							if (minKind > 61)
								minKind = 61;
						}
						break;
					case 96:
						// Same tests as case 80, reached after a leading 122; a 40 yields kind 62.
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (0, 4);
						else if (currentChar == 40)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (5, 8);
						else if (currentChar == 40)
						{
							if (minKind > 62)
								minKind = 62;
						}
						if ((0x3ff009000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x3ff001000000000L & l1) != 0L)
							addStatesFromTable (12, 14);
						if ((0x3ff001000000000L & l1) != 0L)
							addStatePair (158, 139);
						if ((0x3ff001000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x3ff000000000000L & l1) != 0L)
							addStatesFromTable (15, 17);
						else if (currentChar == 36)
							{ addState (142); }
						if ((0x3ff000000000000L & l1) != 0L)
							addStatePair (138, 139);
						else if (currentChar == 36)
							{ addState (138); }
						if ((0x3ff000000000000L & l1) != 0L)
						{
							if (minKind > 56)
								minKind = 56;
							{ addState (135); }
						}
						else if (currentChar == 36)
							{ addState (135); }
						break;
					case 98:
						if (currentChar == 40)
						{
							if (minKind > 62)
								minKind = 62;
						}
						break;
					case 99:
						if (currentChar == 59)
						{
							if (minKind > 66)
								minKind = 66;
						}
						break;
					case 100:
						if (currentChar == 34)
							addStatePair (101, 102);
						break;
					case 101:
						// The mask has every bit except bit 34, the character on which case 102
						// closes, so the run accepts any character below 64 other than that one.
						if ((0xfffffffbfffffffFL & l1) != 0L)
							{ addStatePair (101, 102); }
						break;
					case 102:
						// A 34 closing the run started in case 100 or case 1 reaches kind 70.
						if (currentChar == 34)
						{
							if (minKind > 70)
								minKind = 70;
						}
						break;
					case 112:
						if (currentChar == 60)
							addStateRange (50, 51);
						break;
					case 113:
						if (currentChar == 61)
						{
							if (minKind > 20)
								minKind = 20;
						}
						else if (currentChar == 62)
						{
							if (minKind > 13)
								minKind = 13;
						}
						break;
					case 114:
						if (currentChar == 61)
						{
							if (minKind > 20)
								minKind = 20;
						}
						break;
					case 115:
						if (currentChar == 37)
							addStateRange (47, 49);
						break;
					case 119:
						if (currentChar == 46)
						{
							if (minKind > 46)
								minKind = 46;
							addStatesFromTable (39, 46);
						}
						break;
					case 120:
						if ((0x3ff000000000000L & l1) != 0L)
						{
							if (minKind > 51)
								minKind = 51;
							{ addStatePair (120, 121); }
						}
						break;
					case 121:
						if (currentChar == 46)
						{
							if (minKind > 51)
								minKind = 51;
							{ addStatePair (120, 121); }
						}
						break;
					case 122:
						if ((0x3ff000000000000L & l1) != 0L)
							addStatesFromTable (55, 57);
						break;
					case 123:
						if (currentChar == 46)
							addStatesFromTable (55, 57);
						break;
					case 125:
						if ((0x280000000000L & l1) != 0L)
							{ addState (126); }
						break;
					case 126:
						// Loops on itself for every character in the mask, extending kind 52 one
						// character at a time.
						if ((0x3ff000000000000L & l1) == 0L)
							break;
						if (minKind > 52)
							minKind = 52;
						{ addState (126); }
						break;
					case 127:
						if ((0x3ff000000000000L & l1) != 0L)
							addStatesFromTable (58, 60);
						break;
					case 128:
						if (currentChar == 46)
							addStatesFromTable (58, 60);
						break;
					case 129:
						if (currentChar == 37)
						{
							if (minKind > 53)
								minKind = 53;
						}
						break;
					case 130:
						if ((0x3ff000000000000L & l1) == 0L)
							break;
						if (minKind > 51)
							minKind = 51;
						addStatesFromTable (18, 26);
						break;
					case 131:
						if ((0x3ff000000000000L & l1) == 0L)
							break;
						if (minKind > 54)
							minKind = 54;
						{ addState (131); }
						break;
					case 132:
						if (currentChar == 36)
							addStateRange (52, 54);
						break;
					case 134:
						if (currentChar == 36)
							{ addState (135); }
						break;
					case 135:
						if ((0x3ff000000000000L & l1) == 0L)
							break;
						if (minKind > 56)
							minKind = 56;
						{ addState (135); }
						break;
					case 137:
						if (currentChar == 36)
							{ addState (138); }
						break;
					case 138:
						if ((0x3ff000000000000L & l1) != 0L)
							addStatePair (138, 139);
						break;
					case 139:
						if (currentChar == 40)
						{
							if (minKind > 68)
								minKind = 68;
						}
						break;
					case 141:
						if (currentChar == 36)
						{ addState (142); }
						break;
					case 142:
						if ((0x3ff000000000000L & l1) != 0L)
							addStatesFromTable (15, 17);
						break;
					case 145:
						if (currentChar == 40)
						{
							if (minKind > 69)
								minKind = 69;
						}
						break;
					case 147:
						if (currentChar == 36)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (27, 38);
						}
						break;
					case 148:
						if ((0x3ff009000000000L & l1) == 0L)
							break;
						if (minKind > 57)
							minKind = 57;
						addStatesFromTable (9, 11);
						break;
					case 150:
						if ((0xfffffffbfffffffFL & l1) == 0L)
							break;
						if (minKind > 57)
							minKind = 57;
						{ addState (151); }
						break;
					case 151:
						if ((0x3ff001000000000L & l1) == 0L)
							break;
						if (minKind > 57)
							minKind = 57;
						{ addState (151); }
						break;
					// Accepts every character below 64 and pushes table entries 61 and 62 without
					// marking them.
					case 153:
						{ addStateRange (61, 62); }
						break;
					case 155:
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (5, 8);
						break;
					case 157:
						if ((0xfffffffbfffffffFL & l1) != 0L)
							addStatePair (158, 139);
						break;
					case 158:
						if ((0x3ff001000000000L & l1) != 0L)
							addStatePair (158, 139);
						break;
					case 160:
						{ addStateRange (63, 64); }
						break;
					case 162:
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (0, 4);
						break;
					case 164:
						if ((0xfffffffbfffffffFL & l1) != 0L)
							addStatesFromTable (12, 14);
						break;
					case 165:
						if ((0x3ff001000000000L & l1) != 0L)
							addStatesFromTable (12, 14);
						break;
					case 167:
						{ addStateRange (65, 66); }
						break;
					case 169:
						// Start state after the literal chain has given up: the same tests as case
						// 80 in this branch, except that a 40 only reaches kind 68.
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (0, 4);
						else if (currentChar == 40)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (5, 8);
						if ((0x3ff009000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x3ff001000000000L & l1) != 0L)
							addStatesFromTable (12, 14);
						if ((0x3ff001000000000L & l1) != 0L)
							{ addStatePair (158, 139); }
						if ((0x3ff001000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x3ff000000000000L & l1) != 0L)
							addStatesFromTable (15, 17);
						else if (currentChar == 36)
							{ addState (142); }
						if ((0x3ff000000000000L & l1) != 0L)
							{ addStatePair (138, 139); }
						else if (currentChar == 36)
							{ addState (138); }
						if ((0x3ff000000000000L & l1) != 0L)
						{
							if (minKind > 56)
								minKind = 56;
							{ addState (135); }
						}
						else if (currentChar == 36)
							{ addState (135); }
						break;
					case 170:
						// Identical to case 169 for characters below 64; the two cases differ only
						// in the next branch, where case 170 also accepts 105 as kind 36.
						if ((0x3ff009000000000L & l1) != 0L)
							addStatesFromTable (0, 4);
						else if (currentChar == 40)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x3ff009000000000L & l1) != 0L)
							{ addStatesFromTable (5, 8); }
						if ((0x3ff009000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addStatesFromTable (9, 11); }
						}
						if ((0x3ff001000000000L & l1) != 0L)
							{ addStatesFromTable (12, 14); }
						if ((0x3ff001000000000L & l1) != 0L)
							{ addStatePair (158, 139); }
						if ((0x3ff001000000000L & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x3ff000000000000L & l1) != 0L)
							addStatesFromTable (15, 17);
						else if (currentChar == 36)
							{ addState (142); }
						if ((0x3ff000000000000L & l1) != 0L)
							{ addStatePair (138, 139); }
						else if (currentChar == 36)
							{ addState (138); }
						if ((0x3ff000000000000L & l1) != 0L)
						{
							if (minKind > 56)
								minKind = 56;
							{ addState (135); }
						}
						else if (currentChar == 36)
							{ addState (135); }
						break;
					default: break;
					}
				} while(stackPos != startsAt);
			}			  
			else if(currentChar < 128)
			{
				// Characters 64 to 127 use bit currentChar & 63; for example 97 gives 97 & 63 =
				// 33, so l1 is 1L << 33.
				long l1 = 1L << (currentChar & 077);
				do
				{
					switch(stateStack[--stackPos])
					{
					// Pushed after a first 124; a second 124 reaches kind 9.
					case 0:
						if (currentChar == 124)
						{
							if (minKind > 9)
								minKind = 9;
						}
						break;
					case 1:
						// The general start state for characters 64 to 127; characters in
						// 0x7fffffe07fffffeL reach kind 57 and push the same table slice that case
						// 1 uses for 36.
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (27, 38);
						}
						else if (currentChar == 94)
						{
							if (minKind > 28)
								minKind = 28;
						}
						else if (currentChar == 124)
							{ stateStack[stackTop++] = 0; }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (85, 93);
						// Each of these characters pushes the first state of a fixed character
						// sequence that later states check one at a time. Example: 73 pushes 56,
						// and states 56 down to 50 then need 110, 102, 105, 110, 105, 116 and 121
						// in turn, reaching kind 40 on the eighth character.
						if (currentChar == 105)
							{ addStateRange (94, 95); }
						else if (currentChar == 122)
							{ stateStack[stackTop++] = 96; }
						else if (currentChar == 121)
							{ stateStack[stackTop++] = 88; }
						else if (currentChar == 120)
							{ stateStack[stackTop++] = 80; }
						else if (currentChar == 70)
							{ stateStack[stackTop++] = 72; }
						else if (currentChar == 102)
							{ stateStack[stackTop++] = 68; }
						else if (currentChar == 84)
							{ stateStack[stackTop++] = 63; }
						else if (currentChar == 116)
							{ stateStack[stackTop++] = 60; }
						else if (currentChar == 73)
							{ stateStack[stackTop++] = 56; }
						else if (currentChar == 80)
						{ addState (42); }
						else if (currentChar == 112)
						{ addState (42); }
						else if (currentChar == 117)
							{ stateStack[stackTop++] = 38; }
						else if (currentChar == 78)
							{ stateStack[stackTop++] = 36; }
						else if (currentChar == 85)
							{ stateStack[stackTop++] = 33; }
						if (currentChar == 122)
							addStatesFromTable (82, 84);
						else if (currentChar == 121)
							addStatesFromTable (96, 98);
						else if (currentChar == 120)
							addStatesFromTable (99, 101);
						break;
					case 20:
						if (currentChar == 94)
						{
							if (minKind > 28)
								minKind = 28;
						}
						break;
					case 26:
						if (currentChar == 100)
						{
							if (minKind > 33)
								minKind = 33;
						}
						break;
					case 27:
						if (currentChar == 101)
							{ addState (26); }
						break;
					case 28:
						if (currentChar == 110)
							stateStack[stackTop++] = 27;
						break;
					case 29:
						if (currentChar == 105)
							stateStack[stackTop++] = 28;
						break;
					case 30:
						if (currentChar == 102)
							stateStack[stackTop++] = 29;
						break;
					case 31:
						if (currentChar == 101)
							stateStack[stackTop++] = 30;
						break;
					case 32:
						if (currentChar == 100)
							stateStack[stackTop++] = 31;
						break;
					case 33:
						if (currentChar == 110)
							stateStack[stackTop++] = 32;
						break;
					case 34:
						if (currentChar == 85)
							stateStack[stackTop++] = 33;
						break;
					case 35:
						if (currentChar == 78)
						{
							if (minKind > 33)
								minKind = 33;
						}
						break;
					case 36:
						if (currentChar == 97)
							stateStack[stackTop++] = 35;
						break;
					case 37:
						if (currentChar == 78)
							stateStack[stackTop++] = 36;
						break;
					case 38:
						if (currentChar == 110)
							{ addState (26); }
						break;
					case 39:
						if (currentChar == 117)
							stateStack[stackTop++] = 38;
						break;
					case 42:
						if (currentChar == 105)
						{
							if (minKind > 36)
								minKind = 36;
						}
						break;
					case 43:
					case 116:
						if (currentChar == 112)
						{ addState (42); }
						break;
					case 44:
						if (currentChar == 80)
						{ addState (42); }
						break;
					case 50:
						if (currentChar == 121)
						{
							if (minKind > 40)
								minKind = 40;
						}
						break;
					case 51:
					case 106:
						if (currentChar == 116)
						{ addState (50); }
						break;
					case 52:
						if (currentChar == 105)
							stateStack[stackTop++] = 51;
						break;
					case 53:
						if (currentChar == 110)
							stateStack[stackTop++] = 52;
						break;
					case 54:
						if (currentChar == 105)
							stateStack[stackTop++] = 53;
						break;
					case 55:
						if (currentChar == 102)
							stateStack[stackTop++] = 54;
						break;
					case 56:
						if (currentChar == 110)
							stateStack[stackTop++] = 55;
						break;
					case 57:
						if (currentChar == 73)
							stateStack[stackTop++] = 56;
						break;
					case 58:
						if (currentChar == 101)
						{
							if (minKind > 44)
								minKind = 44;
						}
						break;
					case 59:
					case 62:
						if (currentChar == 117)
							{ addState (58); }
						break;
					case 60:
						if (currentChar == 114)
							stateStack[stackTop++] = 59;
						break;
					case 61:
						if (currentChar == 116)
							stateStack[stackTop++] = 60;
						break;
					case 63:
						if (currentChar == 114)
							stateStack[stackTop++] = 62;
						break;
					case 64:
						if (currentChar == 84)
							stateStack[stackTop++] = 63;
						break;
					case 65:
						if (currentChar == 101)
						{
							if (minKind > 45)
								minKind = 45;
						}
						break;
					case 66:
					case 70:
						if (currentChar == 115)
							{ addState (65); }
						break;
					case 67:
						if (currentChar == 108)
							stateStack[stackTop++] = 66;
						break;
					case 68:
						if (currentChar == 97)
							stateStack[stackTop++] = 67;
						break;
					case 69:
						if (currentChar == 102)
							stateStack[stackTop++] = 68;
						break;
					case 71:
						if (currentChar == 108)
							stateStack[stackTop++] = 70;
						break;
					case 72:
						if (currentChar == 97)
							stateStack[stackTop++] = 71;
						break;
					case 73:
						if (currentChar == 70)
							stateStack[stackTop++] = 72;
						break;
					case 75:
						if (currentChar == 120)
							addStatesFromTable (99, 101);
						break;
					case 76:
						if (currentChar == 100)
							addStatesFromTable (99, 101);
						break;
					case 77:
						if (currentChar == 114)
							stateStack[stackTop++] = 76;
						break;
					case 78:
						if (currentChar == 111)
							stateStack[stackTop++] = 77;
						break;
					case 79:
						if (currentChar == 111)
							stateStack[stackTop++] = 78;
						break;
					case 80:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (12, 14);
						else if (currentChar == 95)
							{ addStateRange (67, 68); }
						else if (currentChar == 91)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (0, 4);
						else if (currentChar == 95)
							{ addStateRange (69, 70); }
						else if (currentChar == 91)
						{
							// A 91 reaches kind 68 and then 60 here, so 120 followed by 91 ends as
							// kind 60; cases 88 and 96 give 61 and 62.
							if (minKind > 60)
								minKind = 60;
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (71, 73);
						else if (currentChar == 95)
							{ addStateRange (74, 75); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{ addStatePair (158, 139); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (5, 8); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (76, 78); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (79, 81); }
						// A 99 pushes 79, and after 111, 111, 114 and 100, state 76 pushes table
						// entries 99 to 101, the same entries a 120 pushes.
						if (currentChar == 99)
							{ stateStack[stackTop++] = 79; }
						else if (currentChar == 120)
							{ stateStack[stackTop++] = 80; }
						if (currentChar == 120)
							addStatesFromTable (99, 101);
						break;
					case 81:
						if (currentChar == 120)
							{ stateStack[stackTop++] = 80; }
						break;
					case 82:
						if (currentChar == 91)
						{
							if (minKind > 60)
								minKind = 60;
						}
						break;
					case 83:
						if (currentChar == 121)
							addStatesFromTable (96, 98);
						break;
					case 84:
						if (currentChar == 100)
							addStatesFromTable (96, 98);
						break;
					case 85:
						if (currentChar == 114)
							stateStack[stackTop++] = 84;
						break;
					case 86:
						if (currentChar == 111)
							stateStack[stackTop++] = 85;
						break;
					case 87:
						if (currentChar == 111)
							stateStack[stackTop++] = 86;
						break;
					case 88:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (12, 14);
						else if (currentChar == 95)
							{ addStateRange (67, 68); }
						else if (currentChar == 91)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (0, 4);
						else if (currentChar == 95)
							{ addStateRange (69, 70); }
						else if (currentChar == 91)
						{
							if (minKind > 61)
								minKind = 61;
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (71, 73);
						else if (currentChar == 95)
							{ addStateRange (74, 75); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{ addStatePair (158, 139); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (5, 8); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (76, 78); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (79, 81); }
						if (currentChar == 99)
							{ stateStack[stackTop++] = 87; }
						else if (currentChar == 121)
							{ stateStack[stackTop++] = 88; }
						if (currentChar == 121)
							addStatesFromTable (96, 98);
						break;
					case 89:
						if (currentChar == 121)
							{ stateStack[stackTop++] = 88; }
						break;
					case 90:
						if (currentChar == 91)
						{
							if (minKind > 61)
								minKind = 61;
						}
						break;
					case 91:
						if (currentChar == 122)
							addStatesFromTable (82, 84);
						break;
					case 92:
						if (currentChar == 100)
							addStatesFromTable (82, 84);
						break;
					case 93:
						if (currentChar == 114)
							stateStack[stackTop++] = 92;
						break;
					case 94:
						if (currentChar == 111)
							stateStack[stackTop++] = 93;
						break;
					case 95:
						if (currentChar == 111)
							stateStack[stackTop++] = 94;
						break;
					case 96:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (12, 14);
						else if (currentChar == 95)
							{ addStateRange (67, 68); }
						else if (currentChar == 91)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (0, 4);
						else if (currentChar == 95)
							{ addStateRange (69, 70); }
						else if (currentChar == 91)
						{
							if (minKind > 62)
								minKind = 62;
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (71, 73);
						else if (currentChar == 95)
							{ addStateRange (74, 75); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{ addStatePair (158, 139); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (5, 8); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (76, 78); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (79, 81); }
						if (currentChar == 99)
							{ stateStack[stackTop++] = 95; }
						else if (currentChar == 122)
							{ stateStack[stackTop++] = 96; }
						if (currentChar == 122)
							addStatesFromTable (82, 84);
						break;
					case 97:
						if (currentChar == 122)
							{ stateStack[stackTop++] = 96; }
						break;
					case 98:
						if (currentChar == 91)
						{
							if (minKind > 62)
								minKind = 62;
						}
						break;
					case 101:
						{ addStateRange (102, 103); }
						break;
					case 103:
						if (currentChar == 105)
							addStateRange (94, 95);
						break;
					case 104:
						if (currentChar == 102)
						{
							if (minKind > 40)
								minKind = 40;
						}
						break;
					case 105:
						if (currentChar == 110)
							stateStack[stackTop++] = 104;
						break;
					case 107:
						if (currentChar == 105)
							stateStack[stackTop++] = 106;
						break;
					case 108:
						if (currentChar == 110)
							stateStack[stackTop++] = 107;
						break;
					case 109:
						if (currentChar == 105)
							stateStack[stackTop++] = 108;
						break;
					case 110:
						if (currentChar == 102)
							stateStack[stackTop++] = 109;
						break;
					case 111:
						if (currentChar == 110)
							stateStack[stackTop++] = 110;
						break;
					case 117:
						if (currentChar == 101)
						{
							if (minKind > 37)
								minKind = 37;
						}
						break;
					case 118:
						if (currentChar == 105)
						{
							if (minKind > 38)
								minKind = 38;
						}
						break;
					// A 69 pushes table entries 104 and 105 without marking them.
					case 124:
						if (currentChar == 69)
							{ addStateRange (104, 105); }
						break;
					case 133:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (79, 81); }
						break;
					case 136:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (76, 78); }
						break;
					case 139:
						if (currentChar == 91)
						{
							if (minKind > 68)
								minKind = 68;
						}
						break;
					case 140:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (71, 73); }
						break;
					case 145:
						if (currentChar == 91)
						{
							if (minKind > 69)
								minKind = 69;
						}
						break;
					case 146:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (85, 93); }
						break;
					case 147:
						if ((0x7fffffe07fffffeL & l1) == 0L)
							break;
						if (minKind > 57)
							minKind = 57;
						{ addStatesFromTable (27, 38); }
						break;
					case 148:
						if ((0x7fffffe07fffffeL & l1) == 0L)
							break;
						if (minKind > 57)
							minKind = 57;
						addStatesFromTable (9, 11);
						break;
					case 149:
						if (currentChar == 95)
							{ addStateRange (74, 75); }
						break;
					case 150:
						if (minKind > 57)
							minKind = 57;
						{ addState (151); }
						break;
					case 151:
						if ((0x7fffffe07fffffeL & l1) == 0L)
							break;
						if (minKind > 57)
							minKind = 57;
						{ addState (151); }
						break;
					case 152:
						if (currentChar == 123)
							{ addState (153); }
						break;
					case 153:
						// The mask has every bit except bit 61, which in this branch is character
						// 125, the one case 154 closes on; every other character keeps the run
						// going.
						if ((0xdfffffffffffffffL & l1) != 0L)
							{ addStatePair (153, 154); }
						break;
					case 154:
						// A 125 closes the run that 123 opened in case 152 and reaches kind 57
						// with state 151.
						if (currentChar == 125)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						break;
					case 155:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (5, 8);
						break;
					case 156:
						if (currentChar == 95)
							{ addStateRange (69, 70); }
						break;
					case 157:
						{ addStatePair (158, 139); }
						break;
					case 158:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatePair (158, 139); }
						break;
					case 159:
						if (currentChar == 123)
							{ addState (160); }
						break;
					case 160:
						if ((0xdfffffffffffffffL & l1) != 0L)
							{ addStatePair (160, 161); }
						break;
					case 161:
						if (currentChar == 125)
							{ addStatePair (158, 139); }
						break;
					case 162:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (0, 4);
						break;
					case 163:
						if (currentChar == 95)
							{ addStateRange (67, 68); }
						break;
					case 164:
						{ addStatesFromTable (12, 14); }
						break;
					case 165:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (12, 14);
						break;
					case 166:
						if (currentChar == 123)
							{ addState (167); }
						break;
					case 167:
						if ((0xdfffffffffffffffL & l1) != 0L)
							{ addStatePair (167, 168); }
						break;
					case 168:
						if (currentChar == 125)
							addStatesFromTable (12, 14);
						break;
					case 169:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (12, 14);
						else if (currentChar == 95)
							{ addStateRange (67, 68); }
						else if (currentChar == 91)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (0, 4); }
						else if (currentChar == 95)
							{ addStateRange (69, 70); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (71, 73); }
						else if (currentChar == 95)
							{ addStateRange (74, 75); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatePair (158, 139); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (5, 8); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (76, 78); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (79, 81); }
						break;
					case 170:
						if ((0x7fffffe07fffffeL & l1) != 0L)
							addStatesFromTable (12, 14);
						else if (currentChar == 95)
							{ addStateRange (67, 68); }
						else if (currentChar == 91)
						{
							if (minKind > 68)
								minKind = 68;
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (0, 4); }
						else if (currentChar == 95)
							{ addStateRange (69, 70); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (71, 73); }
						else if (currentChar == 95)
							{ addStateRange (74, 75); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatePair (158, 139); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (5, 8); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (76, 78); }
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if ((0x7fffffe07fffffeL & l1) != 0L)
							{ addStatesFromTable (79, 81); }
						// Accepting 105 here gives kind 36, which beats the 57 reached above, so
						// 112 followed by 105 becomes kind 36.
						if (currentChar == 105)
						{
							if (minKind > 36)
								minKind = 36;
						}
						break;
					default: break;
					}
				} while(stackPos != startsAt);
			}			  
			else
			{
				// For characters from 128 up, the character is split into a high byte, highByte,
				// and a low byte. Page tables are indexed by highByte >> 6 with bit (highByte &
				// 63). Per-page tables are indexed by (low byte >> 6) with bit (char & 63).
				// Example: for 0x1234, highByte is 0x12 = 18, pageWord is 0, pageBit is 1L << 18,
				// charWord is 0x34 >> 6 = 0, and charBit is 1L << 52.
				int highByte = currentChar >> 8;
				int pageWord = highByte >> 6;
				long pageBit = 1L << (highByte & 077);
				int charWord = (currentChar & 0xff) >> 6;
				long charBit = 1L << (currentChar & 077);
				do
				{
					switch(stateStack[--stackPos])
					{
					// The general start state for characters from 128 up. Each helper tests one
					// class, more than one can hold for the same character, and minKind keeps the
					// lowest kind among them.
					case 1:
						if (matchOrSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 9)
								minKind = 9;
						}
						if (matchAndSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 10)
								minKind = 10;
						}
						if (matchArrow (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 11)
								minKind = 11;
						}
						if (matchEqualitySign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 12)
								minKind = 12;
						}
						if (matchNotEqualSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 13)
								minKind = 13;
						}
						if (matchLessEqualSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 20)
								minKind = 20;
						}
						if (matchGreaterEqualSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 21)
								minKind = 21;
						}
						if (matchMinusSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 26)
								minKind = 26;
						}
						if (matchMultiplySign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 29)
								minKind = 29;
						}
						if (matchDivisionSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 31)
								minKind = 31;
						}
						if (matchReplacementChar (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 33)
								minKind = 33;
						}
						if (matchSuperscriptMinus (highByte, pageWord, charWord, pageBit, charBit))
							{ addState (41); }
						// A superscript-digit character reaches kind 34 and pushes 41, where
						// further ones extend it; a superscript minus only pushes 41, so it needs
						// a digit after it.
						if (matchSuperscriptDigit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 34)
								minKind = 34;
							{ addState (41); }
						}
						if (matchPi (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 36)
								minKind = 36;
						}
						if (matchEuler (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 37)
								minKind = 37;
						}
						if (matchImaginaryUnit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 38)
								minKind = 38;
						}
						if (matchDegreeSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 39)
								minKind = 39;
						}
						if (matchInfinity (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 40)
								minKind = 40;
						}
						if (matchArabicComma (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 47)
								minKind = 47;
						}
						if (matchAngleSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 66)
								minKind = 66;
						}
						// Reaches kind 46 and pushes the same table slice that 46 pushes in the
						// first branch.
						if (matchDecimalSeparator (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 46)
								minKind = 46;
							addStatesFromTable (39, 46);
						}
						// Reaches kind 51 and pushes the same slice, 18 to 26, that characters in
						// 0x3ff000000000000L push in the first branch.
						if (matchDigit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 51)
								minKind = 51;
							addStatesFromTable (18, 26);
						}
						// Reaches kind 57 and pushes the slice 27 to 38, as characters in
						// 0x7fffffe07fffffeL do in the second branch.
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (27, 38);
						}
						break;
					case 2:
						if (matchOrSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 9)
								minKind = 9;
						}
						break;
					case 5:
						if (matchAndSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 10)
								minKind = 10;
						}
						break;
					case 8:
						if (matchArrow (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 11)
								minKind = 11;
						}
						break;
					case 11:
						if (matchEqualitySign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 12)
								minKind = 12;
						}
						break;
					case 14:
						if (matchNotEqualSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 13)
								minKind = 13;
						}
						break;
					case 15:
						if (matchLessEqualSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 20)
								minKind = 20;
						}
						break;
					case 18:
						if (matchGreaterEqualSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 21)
								minKind = 21;
						}
						break;
					case 19:
						if (matchMinusSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 26)
								minKind = 26;
						}
						break;
					case 23:
						if (matchMultiplySign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 29)
								minKind = 29;
						}
						break;
					case 24:
						if (matchDivisionSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 31)
								minKind = 31;
						}
						break;
					case 25:
						if (matchReplacementChar (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 33)
								minKind = 33;
						}
						break;
					case 40:
						if (matchSuperscriptMinus (highByte, pageWord, charWord, pageBit, charBit))
						{ addState (41); }
						break;
					case 41:
						if (matchSuperscriptDigit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 34)
								minKind = 34;
							{ addState (41); }
						}
						break;
					case 45:
						if (matchPi (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 36)
								minKind = 36;
						}
						break;
					case 46:
						if (matchEuler (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 37)
								minKind = 37;
						}
						break;
					case 47:
						if (matchImaginaryUnit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 38)
								minKind = 38;
						}
						break;
					case 48:
						if (matchDegreeSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 39)
								minKind = 39;
						}
						break;
					case 49:
						if (matchInfinity (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 40)
								minKind = 40;
						}
						break;
					case 74:
						if (matchArabicComma (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 47)
								minKind = 47;
						}
						break;
					case 80:
						// After a leading 120, a character from 128 up that matchLetter accepts
						// continues kind 57; superscript characters push 144 and 145, and case 145
						// turns a following 40 or 91 into kind 69.
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (5, 8);
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{ addStatePair (158, 139); }
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (0, 4);
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (12, 14);
						if (matchSuperscriptMinus (highByte, pageWord, charWord, pageBit, charBit))
							{ addState (144); }
						if (matchSuperscriptDigit (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (144, 145); }
						break;
					case 88:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (5, 8);
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{ addStatePair (158, 139); }
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (0, 4);
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (12, 14);
						if (matchSuperscriptMinus (highByte, pageWord, charWord, pageBit, charBit))
							{ addState (144); }
						if (matchSuperscriptDigit (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (144, 145); }
						break;
					case 96:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (5, 8);
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{ addStatePair (158, 139); }
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (0, 4);
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (12, 14);
						if (matchSuperscriptMinus (highByte, pageWord, charWord, pageBit, charBit))
							{ addState (144); }
						if (matchSuperscriptDigit (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (144, 145); }
						break;
					case 99:
						if (matchAngleSign (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 66)
								minKind = 66;
						}
						break;
					case 101:
						// matchNonAscii holds for every character from 128 up, so this test always
						// passes here.
						if (matchNonAscii (highByte, pageWord, charWord, pageBit, charBit))
							{ addStateRange (102, 103); }
						break;
					case 119:
						if (matchDecimalSeparator (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 46)
								minKind = 46;
							addStatesFromTable (39, 46);
						}
						break;
					case 120:
						if (matchDigit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 51)
								minKind = 51;
							{ addStatePair (120, 121); }
						}
						break;
					case 121:
						if (matchDecimalSeparator (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 51)
								minKind = 51;
							{ addStatePair (120, 121); }
						}
						break;
					case 122:
						if (matchDigit (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (55, 57);
						break;
					case 123:
						if (matchDecimalSeparator (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (55, 57);
						break;
					case 125:
						if (matchMinusSign (highByte, pageWord, charWord, pageBit, charBit))
							{ addState (126); }
						break;
					case 126:
						if (matchDigit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 52)
								minKind = 52;
							{ addState (126); }
						}
						break;
					case 127:
						if (matchDigit (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (58, 60);
						break;
					case 128:
						if (matchDecimalSeparator (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (58, 60);
						break;
					case 130:
						if (matchDigit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 51)
								minKind = 51;
							addStatesFromTable (18, 26);
						}
						break;
					case 131:
						if (matchDigit (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 54)
								minKind = 54;
							{ addState (131); }
						}
						break;
					case 143:
						if (matchSuperscriptMinus (highByte, pageWord, charWord, pageBit, charBit))
							{ addState (144); }
						break;
					case 144:
						if (matchSuperscriptDigit (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (144, 145); }
						break;
					case 147:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (27, 38);
						}
						break;
					case 148:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						break;
					case 150:
						if (matchNonAscii (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						break;
					case 151:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						break;
					case 153:
						if (matchNonAscii (highByte, pageWord, charWord, pageBit, charBit))
							{ addStateRange (61, 62); }
						break;
					case 155:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (5, 8);
						break;
					case 157:
						if (matchNonAscii (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (158, 139); }
						break;
					case 158:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (158, 139); }
						break;
					case 160:
						if (matchNonAscii (highByte, pageWord, charWord, pageBit, charBit))
							{ addStateRange (63, 64); }
						break;
					case 162:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (0, 4);
						break;
					case 164:
						if (matchNonAscii (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (12, 14);
						break;
					case 165:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (12, 14);
						break;
					case 167:
						if (matchNonAscii (highByte, pageWord, charWord, pageBit, charBit))
							{ addStateRange (65, 66); }
						break;
					case 169:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							addStatesFromTable (9, 11);
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (5, 8);
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{ addStatePair (158, 139); }
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (0, 4);
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							addStatesFromTable (12, 14);
						if (matchSuperscriptMinus (highByte, pageWord, charWord, pageBit, charBit))
							{ addState (144); }
						if (matchSuperscriptDigit (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (144, 145); }
						break;
					case 170:
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							{ addStatesFromTable (9, 11); }
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
						{
							if (minKind > 57)
								minKind = 57;
							{ addState (151); }
						}
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatesFromTable (5, 8); }
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (158, 139); }
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatesFromTable (0, 4); }
						if (matchLetter (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatesFromTable (12, 14); }
						if (matchSuperscriptMinus (highByte, pageWord, charWord, pageBit, charBit))
							{ addState (144); }
						if (matchSuperscriptDigit (highByte, pageWord, charWord, pageBit, charBit))
							{ addStatePair (144, 145); }
						break;
					default: break;
					}
				} while(stackPos != startsAt);
			}			  
			// Records this character's best kind at index length. A later round that reaches any
			// kind overwrites it, which is how the longest match wins.
			if(minKind != Integer.MAX_VALUE)
			{
				tokenKind = minKind;  
				tokenLength = length;  
				minKind = Integer.MAX_VALUE;  
			}
			// The swap below, traced for the first round: stackPos takes stackTop, stackTop takes
			// the old startsAt 0, and startsAt becomes 169 - 0 = 169. The next round then pops the
			// upper half and pushes from slot 0. If nothing was pushed, stackPos is 169, equal to
			// startsAt, and the scan returns.
			++length;  
			// the states for the next character sit in the other half of the stack
			if((stackPos = stackTop) == (startsAt = 169 - (stackTop = startsAt)))
				return length;   
			// End of input stops the scan, and length is already the number of characters read.
			try { currentChar = inputStream.nextChar(); }  
			catch(IOException ex) { return length; }
		} while(true);  
	}   

	/**
	 * Each class test has the same shape: switch on highByte to that page's table, then test bit
	 * charBit of word charWord, and return false for every other page. pageWord and pageBit are
	 * read only by the default branches of matchNonAscii, matchDigit and matchLetter.
	 */
	private final static boolean matchOrSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((orSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 34 with the character's bit set in andSignChars.
	 */
	private final static boolean matchAndSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((andSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 33 with the bit set in arrowChars.
	 */
	private final static boolean matchArrow(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 33:
			if ((arrowChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 34 with the bit set in equalitySignChars.
	 */
	private final static boolean matchEqualitySign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((equalitySignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 34 with the bit set in notEqualSignChars.
	 */
	private final static boolean matchNotEqualSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((notEqualSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 34 with the bit set in lessEqualSignChars.
	 */
	private final static boolean matchLessEqualSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((lessEqualSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 34 with the bit set in greaterEqualSignChars.
	 */
	private final static boolean matchGreaterEqualSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((greaterEqualSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * Two pages can match here: high byte 32 is tested against dashChars and high byte 34 against
	 * minusSignChars.
	 */
	private final static boolean matchMinusSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 32:
			if ((dashChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 34:
			if ((minusSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 34 with the bit set in multiplySignChars.
	 */
	private final static boolean matchMultiplySign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((multiplySignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 0, so only characters 128 to 255 can reach it, with the bit set in
	 * divisionSignChars.
	 */
	private final static boolean matchDivisionSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 0:
			if ((divisionSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 255 with the bit set in replacementChars.
	 */
	private final static boolean matchReplacementChar(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 255:
			if ((replacementChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 32 with the bit set in superscriptMinusChars.
	 */
	private final static boolean matchSuperscriptMinus(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 32:
			if ((superscriptMinusChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * Two pages can match: high byte 0 uses latinSuperscriptChars and high byte 32 uses
	 * superscriptDigitChars.
	 */
	private final static boolean matchSuperscriptDigit(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 0:
			if ((latinSuperscriptChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 32:
			if ((superscriptDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 3 with the bit set in piChars.
	 */
	private final static boolean matchPi(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 3:
			if ((piChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 33 with the bit set in eulerChars.
	 */
	private final static boolean matchEuler(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 33:
			if ((eulerChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 3 with the bit set in imaginaryUnitChars.
	 */
	private final static boolean matchImaginaryUnit(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 3:
			if ((imaginaryUnitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * Two pages can match: high byte 0 uses degreeSignChars and high byte 2 uses ringAboveChars.
	 */
	private final static boolean matchDegreeSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 0:
			if ((degreeSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 2:
			if ((ringAboveChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 34 with the bit set in infinityChars.
	 */
	private final static boolean matchInfinity(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((infinityChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 6 with the bit set in arabicCommaChars.
	 */
	private final static boolean matchArabicComma(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 6:
			if ((arabicCommaChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * True only for high byte 34 with the bit set in angleSignChars.
	 */
	private final static boolean matchAngleSign(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 34:
			if ((angleSignChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * Holds for every character it is given. Characters 128 to 255 hit the all-ones words of
	 * latin1HighChars, and any high byte from 1 to 255 finds its bit set in nonLatinPageBits,
	 * whose only clear bit is bit 0 of word 0, the bit for high byte 0.
	 */
	private final static boolean matchNonAscii(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 0:
			if ((latin1HighChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			if ((nonLatinPageBits[pageWord] & pageBit) != 0L)
				return true;
			return false;
		}
	}

	private final static boolean matchDecimalSeparator(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 6:
			if ((decimalSeparatorChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			return false;
		}
	}

	/**
	 * The named pages each use their own per-character table; every other page goes to the default
	 * branch, which needs two bits to be set.
	 */
	private final static boolean matchDigit(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 6:
			if ((arabicDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 13:
			if ((malayalamDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 14:
			if ((thaiLaoDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 15:
			if ((tibetanDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 16:
			if ((myanmarDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 23:
			if ((khmerDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 24:
			if ((mongolianDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 27:
			if ((balineseSundaneseDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 28:
			if ((lepchaOlChikiDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 168:
			if ((saurashtraDigitChars[charWord] & charBit) != 0L)
				return true;
			return false;
		default:
			// The page must be selected in digitPageBits and the character's bit set in
			// indicDigitChars; a page alone is not enough.
			if ((digitPageBits[pageWord] & pageBit) != 0L)
			{
				if ((indicDigitChars[charWord] & charBit) == 0L)
					return false;
				return true;
			}
			return false;
		}
	}

	/**
	 * Named pages are checked character by character. Every other page is accepted or rejected as
	 * a whole by letterPageBits, with no per-character check.
	 */
	private final static boolean matchLetter(int highByte, int pageWord, int charWord, long pageBit, long charBit)
	{
		switch(highByte)
		{
		case 0:
			if ((latin1LetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 1:
			if ((latinExtendedALetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 2:
			if ((latinExtendedBLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 3:
			if ((greekLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 4:
			if ((cyrillicLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 5:
			if ((armenianHebrewLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 31:
			if ((greekExtendedLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 48:
			if ((kanaLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 51:
			if ((cjkCompatibilityLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 215:
			if ((hangulLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 247:
			if ((privateUseLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 250:
			if ((cjkCompatibilityIdeographChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 251:
			if ((presentationFormLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 253:
			if ((arabicPresentationALetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 254:
			if ((arabicPresentationBLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		case 255:
			if ((fullwidthLetterChars[charWord] & charBit) != 0L)
				return true;
			return false;
		// Example of the index math: high byte 78 uses pageWord 78 >> 6 = 1 and pageBit 1L << (78
		// & 63) = 1L << 14.
		default:
			if ((letterPageBits[pageWord] & pageBit) != 0L)
				return true;
			return false;
		}
	}

	/**
	 * stateMarks starts as zeros and stateGeneration as 0. The first round raises the generation
	 * to 1 before any mark is compared, so the zero marks never count as already pushed.
	 */
	public Lexer(CharStream stream)
	{
		inputStream = stream;
	}

	/**
	 * Clearing the marks ensures that marks from an earlier stream cannot make addState skip a
	 * state.
	 */
	public void reset(CharStream stream)
	{
		tokenLength = stackTop = 0;
		lexState = defaultLexState;
		inputStream = stream;
		clearStateMarks();
	}

	/**
	 * Resets every mark to Integer.MIN_VALUE and starts the generation one above it, so no mark can
	 * equal the generation that the next increment produces. computeNfa calls this when the
	 * counter reaches Integer.MAX_VALUE, before it can wrap back onto old mark values.
	 */
	private void clearStateMarks()
	{
		int i = 169;
		stateGeneration = Integer.MIN_VALUE + 1;
		while(i-- > 0)
			stateMarks[i] = Integer.MIN_VALUE;
	}

	/**
	 * Builds the token for tokenKind, which must index tokenImages (0 to 77). The begin and end
	 * positions are read from the stream when this is called, which getNextToken does after it has
	 * backed up over unused characters.
	 */
	protected Token makeToken()
	{
		String image = tokenImages[tokenKind];
		// Kinds whose image is null, such as 57, take their text from the stream.
		if(image == null)
			image = inputStream.getImage();
		Token t = Token.newToken(tokenKind, image);
		t.endLine = inputStream.getEndLine();
		t.beginLine = inputStream.getBeginLine();
		t.endColumn = inputStream.getEndColumn();
		t.beginColumn = inputStream.getBeginColumn();
		return t;
	}

	/**
	 * Loops until it has a token to return. Each pass skips low characters, scans one match,
	 * throws TokenMgrError if nothing matched, backs up over characters read past the match, and
	 * returns the match only if tokenKindSet lists its kind.
	 */
	public Token getNextToken()
	{
		for(;;)
		{
			// An exception on the first read yields kind 0, whose image is the empty string; this
			// token is returned without consulting tokenKindSet.
			try { currentChar = inputStream.readChar(); }
			catch(IOException ex)
			{
				tokenKind = 0;
				return makeToken();
			}
			// End of input while skipping goes to the continue in the catch, which restarts the
			// loop at its first read.
			try
			{
				inputStream.backup(0);
				// Skips characters up to 32 whose bit is set in 0x100002600L. The currentChar <= '
				// ' test is needed because a larger character would shift by its value & 63; for
				// example 73 would test bit 9, which this mask has set.
				while(currentChar <= ' ' && (0x100002600L & 1L << currentChar) != 0L)
					currentChar = inputStream.readChar();
			}
			catch(IOException ex) { continue; }
			// Integer.MAX_VALUE means no stage has recorded a match yet.
			tokenKind = Integer.MAX_VALUE;
			tokenLength = 0;
			// curPos is the number of characters the stages read, which can be more than the match
			// itself.
			int curPos = startState();
			// No stage reached any kind, so the characters cannot start a token.
			if(tokenKind == Integer.MAX_VALUE)
			{
				int errorLine = inputStream.getEndLine();
				int errorColumn = inputStream.getEndColumn();
				String errStr = null;
				boolean errEOF = false;
				// Reads one character ahead to tell end of input apart from a character that
				// starts no token, then steps back over it.
				try { inputStream.nextChar(); inputStream.backup(1); }
				catch(IOException ex)
				{
					errEOF = true;
					errStr = curPos <= 1 ? "" : inputStream.getImage();
					// At end of input the reported position moves past the last character: a 10 or
					// 13 moves it to the next line at column 0, and any other character adds one
					// column. errStr is empty when at most one character was read.
					if(currentChar == 10 || currentChar == 13)
					{
						++errorLine;
						errorColumn = 0;
					}
					else
						++errorColumn;
				}
				// When the look-ahead succeeded, the stream is backed up once more before its text
				// is taken for the message.
				if(!errEOF)
				{
					inputStream.backup(1);
					errStr = curPos <= 1 ? "" : inputStream.getImage();
				}
				throw new TokenMgrError(errEOF, lexState, errorLine, errorColumn, errStr, currentChar, 0);
			}
			// Returns unused characters to the stream. Example: '<' followed by 120 makes
			// startState return 2 with tokenLength 0, so one character is backed up and the token
			// is the lone '<', kind 18.
			if(tokenLength + 1 < curPos)
				inputStream.backup(curPos - tokenLength - 1);
			// Kinds not listed in tokenKindSet are dropped here and the loop scans the next token.
			if((tokenKindSet[tokenKind >> 6] & 1L << (tokenKind & 077)) != 0L)
				return makeToken();
		}
	}

	// Pushes a state at most once per round
	private void addState(int index)
	{
		// The state goes into the half being filled for the next character.
		if(stateMarks[index] != stateGeneration)
		{
			stateStack[stackTop++] = index;
			stateMarks[index] = stateGeneration;
		}
	}

	/**
	 * Pushes transitionTable entries i through last, both inclusive, without consulting the marks,
	 * so duplicates are possible. Example: (47, 49) pushes three states.
	 */
	private void addStateRange(int i, int last)
	{
		// The do-while pushes entry i before the comparison, and the comparison uses i's value
		// before the increment, so last is pushed too and a call with i equal to last pushes one
		// entry.
		do
			stateStack[stackTop++] = transitionTable[i];
		while(i++ != last);
	}

	/**
	 * Both states go through addState, so each is skipped if it has already been pushed this
	 * round.
	 */
	private void addStatePair(int first, int second)
	{
		addState (first);
		addState (second);
	}

	/**
	 * Pushes transitionTable entries i through last, both inclusive, through addState, so each
	 * state is pushed at most once per round. Example: (18, 26) offers nine states.
	 */
	private void addStatesFromTable(int i, int last)
	{
		// Each entry is looked up in transitionTable before addState checks its mark, so the marks
		// apply to state numbers, not table positions.
		do
			addState (transitionTable[i]);
		while(i++ != last);
	}
}
