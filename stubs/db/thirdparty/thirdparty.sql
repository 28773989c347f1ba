-- Stand-in for a third-party (customer's own) database that dynamic tabs query and update: a customer notes table.
CREATE TABLE customer_note (note_id INT NOT NULL PRIMARY KEY, customer_id VARCHAR(50) NOT NULL, note VARCHAR(500) NOT NULL);
INSERT INTO customer_note (note_id, customer_id, note) VALUES (1, 'C100', 'Prefers e-mail contact');
INSERT INTO customer_note (note_id, customer_id, note) VALUES (2, 'C100', 'Asked about a home loan');
INSERT INTO customer_note (note_id, customer_id, note) VALUES (3, 'C200', 'Card blocked on travel');
