-- FP card masking rows (logging database). Ids 800-899.
INSERT INTO fp_card_masking_function (card_type, masking_function) VALUES
 ('CREDIT', 'maskAllButLast4'), ('DEBIT', 'maskMiddle');
