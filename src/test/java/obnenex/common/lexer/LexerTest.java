/*
 * JUnit tests that drive the Lexer over string input through CharStream. They check kinds and
 * images, positions across LF, CRLF, CR and tabs, and the end-of-input token. They also cover
 * error messages, reuse after reset, longest match with backup, and other scripts. Helpers turn a
 * string into a stream and collect "kind image" pairs up to kind 0. Fixed kinds are looked up by
 * where their image stands in Lexer.tokenImages.
 */
package obnenex.common.lexer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LexerTest {

	// kinds without a fixed image, as the Lexer's state tables report them
	static final int NUMBER = 51, EXPONENT_NUMBER = 52, PERCENT = 53, CELL = 56, LABEL = 57, FUNCTION = 68, STRING = 70;

	static int kindOf(String image)
	{
		// An image missing from the table yields -1, which then fails the comparison rather than
		// throwing.
		return Arrays.asList(Lexer.tokenImages).indexOf(image);
	}

	static CharStream stream(String input)
	{
		return new CharStream(new StringReader(input));
	}

	// "kind image" of each token up to and without the end-of-input token
	static List<String> lex(Lexer lexer)
	{
		List<String> tokens = new ArrayList<>();
		// The end-of-input token is fetched but not added, so an empty input gives an empty list.
		for(Token t = lexer.getNextToken(); t.kind != 0; t = lexer.getNextToken())
			tokens.add(t.kind + " " + t.image);
		return tokens;
	}

	static List<String> lex(String input)
	{
		return lex(new Lexer(stream(input)));
	}

	static String position(Token t)
	{
		return t.beginLine + ":" + t.beginColumn + "-" + t.endLine + ":" + t.endColumn;
	}

	static String error(String input)
	{
		return assertThrows(TokenMgrError.class, () -> lex(input)).getMessage();
	}

	@Test
	void tokenizesAnExpression()
	{
		// Alternative spellings share a kind with their ASCII form: ≤ is kind 20 like <=, ∧ is 10
		// like &&, and π is 36 like pi, so these are written as bare numbers.
		assertEquals(List.of(kindOf(":=") + " :=", kindOf("::=") + " ::=", kindOf("mat(") + " mat(",
				kindOf("random()") + " random()", kindOf("polartopoint\u00a7(") + " polartopoint\u00a7(",
				kindOf("minf") + " minf", kindOf("rad") + " rad", NUMBER + " 3.14", EXPONENT_NUMBER + " 2.5E3",
				PERCENT + " 5%", LABEL + " a_1", LABEL + " αβ", CELL + " $A$1", FUNCTION + " sin(", STRING + " \"hi\"",
				"20 ≤", "10 ∧", kindOf("√") + " √", "36 π", NUMBER + " ١٢٣"),
				lex(":= ::= mat( random() polartopoint§( minf rad 3.14 2.5E3 5% a_1 αβ $A$1 sin( \"hi\" ≤ ∧ √ π ١٢٣"));
	}

	@Test
	void skipsBlanksAndPlacesTokensOverLines()
	{
		String longLabel = "v".repeat(70);
		// The input passes 64 characters inside the long label, so CharStream's arrays grow
		// mid-token. A tab counts as one column, CRLF as one break, and a lone CR as a break too.
		Lexer lexer = new Lexer(stream("a +\n  b12\r\n\t\"s t\"\r" + longLabel + " 1"));
		List<String> positions = new ArrayList<>();
		for(Token t = lexer.getNextToken(); t.kind != 0; t = lexer.getNextToken())
			positions.add(t.image + " " + position(t));
		assertEquals(List.of("a 1:1-1:1", "+ 1:3-1:3", "b12 2:3-2:5", "\"s t\" 3:2-3:6", longLabel + " 4:1-4:70", "1 4:72-4:72"),
				positions);
	}

	@Test
	void endsWithTheEndOfInputToken()
	{
		Lexer lexer = new Lexer(stream("x "));
		assertEquals(kindOf("x"), lexer.getNextToken().kind);
		Token end = lexer.getNextToken();
		assertEquals(0, end.kind);
		assertEquals("", end.image);
		// The end token stands just past the two-character input, at column 3, with begin and end
		// equal.
		assertEquals("1:3-1:3", position(end));
		Token empty = new Lexer(stream("")).getNextToken();
		assertEquals(0, empty.kind);
		assertEquals("", empty.image);
	}

	@Test
	void reportsUnmatchedInputWhereTheScanFailed()
	{
		// Column 3 in a two-character input is where CharStream places the next unread character.
		assertEquals("Lexical error at line 1, column 3: met end of input after \"%x\"", error("%x"));
		assertEquals("Lexical error at line 1, column 4: met end of input after \"\"ab\"", error("\"ab"));
		assertEquals("Lexical error at line 1, column 2: met 'x' after \"%\"", error("%x y"));
		// first character unmatched, inside the input and at its end
		assertEquals("Lexical error at line 2, column 1: met '#' after \"\"", error("a\n#b"));
		assertEquals("Lexical error at line 1, column 4: met end of input after \"\"", error("a #"));
		// failing on a line break at the end of input
		assertEquals("Lexical error at line 2, column 0: met end of input after \"%\n\"", error("%\n"));
		// A tab is below ' ', so the message shows its code 9 rather than the character.
		assertEquals("Lexical error at line 1, column 2: met character 9 after \"%\"", error("%\tx"));
	}

	@Test
	void lexesNewInputAfterReset()
	{
		Lexer lexer = new Lexer(stream("a # b"));
		assertEquals(LABEL, lexer.getNextToken().kind);
		assertThrows(TokenMgrError.class, lexer::getNextToken);
		lexer.reset(stream("x\n1"));
		Token x = lexer.getNextToken();
		Token one = lexer.getNextToken();
		assertEquals(kindOf("x") + " x 1:1-1:1", x.kind + " " + x.image + " " + position(x));
		assertEquals(NUMBER + " 1 2:1-2:1", one.kind + " " + one.image + " " + position(one));
		assertEquals(0, lexer.getNextToken().kind);
	}

	@Test
	void takesTheLongestMatchAndBacksUp()
	{
		// "1E" cannot complete an exponent, so the lexer backs up to 1 and lexes E as a label.
		// "1.5E+" backs up two characters, while "1E-2" completes one.
		assertEquals(List.of(NUMBER + " 1", LABEL + " E"), lex("1E"));
		assertEquals(List.of(NUMBER + " 1.5", LABEL + " E", kindOf("+") + " +"), lex("1.5E+"));
		assertEquals(List.of(EXPONENT_NUMBER + " 1E-2"), lex("1E-2"));
		// "<-" has no token of its own, so it splits into < and -.
		assertEquals(List.of("20 <=", "13 <>", "11 ->", "10 &&", "9 ||", "28 **", "12 ==", "13 !=", "18 <", "26 -"),
				lex("<= <> -> && || ** == != <-"));
	}

	@Test
	void fallsBackFromALiteralPrefixToALabel()
	{
		// Prefixes of fixed tokens such as rand, polartopoin and mi fall back to labels when left
		// incomplete. Words that run past a fixed token, such as radius, minfo or pix, stay one
		// label.
		assertEquals(List.of(LABEL + " rand"), lex("rand"));
		assertEquals(List.of(LABEL + " rand", kindOf("+") + " +"), lex("rand+"));
		assertEquals(List.of(LABEL + " polartopoin"), lex("polartopoin"));
		assertEquals(List.of(LABEL + " polartopointx"), lex("polartopointx"));
		assertEquals(List.of(LABEL + " radius", LABEL + " minfo", LABEL + " mats"), lex("radius minfo mats"));
		assertEquals(List.of(LABEL + " p", "36 pi", LABEL + " pix"), lex("p pi pix"));
		// "::" is no token, although "::=" is, so the input splits into two colons.
		assertEquals(List.of(kindOf(":") + " :", kindOf(":") + " :", kindOf("x") + " x"), lex("::x"));
	}

	@Test
	void tellsRandomCallFromRandomFunction()
	{
		// random() is a fixed token only with the closing parenthesis; random( alone is a function
		// token.
		assertEquals(List.of(kindOf("random()") + " random()"), lex("random()"));
		assertEquals(List.of(FUNCTION + " random("), lex("random("));
		assertEquals(List.of(FUNCTION + " random(", kindOf("x") + " x", kindOf(")") + " )"), lex("random(x)"));
	}

	@Test
	void classifiesCharactersOfOtherScripts()
	{
		// letters and digits from pages with a table of their own and from whole pages
		assertEquals(List.of(LABEL + " éж", LABEL + " 中文", NUMBER + " १२", NUMBER + " ٣٫٥", LABEL + " a_{β γ}"),
				lex("éж 中文 १२ ٣٫٥ a_{β γ}"));
		// € counts as neither letter nor digit, so the very first character fails with nothing
		// scanned.
		assertEquals("Lexical error at line 1, column 1: met '€' after \"\"", error("€1"));
	}
}
