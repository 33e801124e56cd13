/*
 * Named list of fields, where a_2 keeps only the name and value and ignores flag and extra.
 */
package mp.lib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Fortumo SDK's form: a named list of fields.
 */
public class a {
	private final String name;
	private final List<a_2> fields = new ArrayList<a_2>();

	public a(String name) {
		this.name = name;
	}

	public void a(a_2 field) {
		fields.add(field);
	}

	@Override
	public String toString() {
		return name + fields;
	}

	public static class a_2 {
		private final String name;
		private final String value;

		public a_2(String name, String value, boolean flag, String extra) {
			this.name = name;
			this.value = value;
		}

		@Override
		public String toString() {
			return name + "=" + value;
		}
	}
}
