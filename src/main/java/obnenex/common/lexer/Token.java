/*
 * A mutable token record. newToken sets only kind and image, so the caller must fill in the four
 * position fields.
 */
package obnenex.common.lexer;

/**
 * One token: its kind (an index into Lexer.tokenImages), its text and where it stands.
 */
public class Token {

	public int kind;
	public String image;
	public int beginLine, beginColumn, endLine, endColumn;

	public static Token newToken(int kind, String image)
	{
		Token t = new Token();
		t.kind = kind;
		t.image = image;
		return t;
	}
}
