/*
 * Builds a one-line lexical error message from a line, a column, the text scanned and the
 * offending character. End of input takes precedence over curChar, and characters below a space
 * print as their code.
 */
package obnenex.common.lexer;

/**
 * Thrown when the input matches no token.
 */
public class TokenMgrError extends RuntimeException {

	public TokenMgrError(boolean eofSeen, int lexState, int errorLine, int errorColumn, String errorAfter, char curChar, int reason)
	{
		super("Lexical error at line " + errorLine + ", column " + errorColumn + ": met "
				+ (eofSeen ? "end of input" : curChar < ' ' ? "character " + (int)curChar : "'" + curChar + "'")
				+ " after \"" + errorAfter + "\"");
	}
}
