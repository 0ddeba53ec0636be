/*
 * Buffers every character read from a Reader, with its line and column in parallel arrays, so the
 * lexer can back up and re-read from the buffer. position marks the last character handed out and
 * tokenBegin the current token's start. readChar opens a token, nextChar extends it, and getImage
 * and the begin and end getters describe the span between them. Indexes past the buffer report
 * where the next unread character would stand.
 */
package obnenex.common.lexer;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Reads characters from a Reader and keeps all it has read, with the line and column of each, so
 * that the Lexer can step back. End of input is signalled by an IOException.
 */
public class CharStream {

	private final Reader reader;
	private final StringBuilder buffer = new StringBuilder();
	private int[] lines = new int[64], columns = new int[64];
	// line and column of the next character still to be read from the reader
	private int line = 1, column = 1;
	// index of the last character read, and of the current token's first character
	private int position = -1, tokenBegin = 0;

	public CharStream(Reader reader)
	{
		this.reader = reader;
	}

	/**
	 * Reads the next character and starts a new token at it.
	 */
	public char readChar() throws IOException
	{
		tokenBegin = position + 1;
		return nextChar();
	}

	/**
	 * Reads the next character of the current token.
	 */
	public char nextChar() throws IOException
	{
		// The Reader is read only when every buffered character has been handed out; after backup,
		// re-reads come from the buffer.
		if(position + 1 == buffer.length())
		{
			int c = reader.read();
			if(c < 0)
				throw new IOException("end of input");
			append((char)c);
		}
		return buffer.charAt(++position);
	}

	private void append(char c)
	{
		int i = buffer.length();
		if(i == lines.length)
		{
			lines = Arrays.copyOf(lines, 2 * i);
			columns = Arrays.copyOf(columns, 2 * i);
		}
		// LF after CR stays on the CR's line: the pair is one line break
		if(c == '\n' && i > 0 && buffer.charAt(i - 1) == '\r')
		{
			line = lines[i - 1];
			column = columns[i - 1] + 1;
		}
		lines[i] = line;
		columns[i] = column++;
		if(c == '\n' || c == '\r')
		{
			++line;
			column = 1;
		}
		buffer.append(c);
	}

	/**
	 * The last amount characters read are read again.
	 */
	public void backup(int amount)
	{
		position -= amount;
	}

	public String getImage()
	{
		return buffer.substring(tokenBegin, position + 1);
	}

	public int getBeginLine()
	{
		return lineAt(tokenBegin);
	}

	public int getBeginColumn()
	{
		return columnAt(tokenBegin);
	}

	// A token never ends before it begins: at end of input, both stand where the next character would
	public int getEndLine()
	{
		return lineAt(Math.max(position, tokenBegin));
	}

	public int getEndColumn()
	{
		return columnAt(Math.max(position, tokenBegin));
	}

	private int lineAt(int i)
	{
		return i < buffer.length() ? lines[i] : line;
	}

	private int columnAt(int i)
	{
		return i < buffer.length() ? columns[i] : column;
	}
}
