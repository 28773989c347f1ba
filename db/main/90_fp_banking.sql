-- FP banking tabs (issue 9): tab/implementation rows pointing at the 009_impl defaults, their
-- fields and display names, the customer rights of the function table, loan types with their
-- simulators and the simulation fields. Ids 900-999.
-- The call details the FP Rpcs convert the client's call object with, unless another seed has them.
INSERT INTO pakg_func_impl_master (impl_master_id, base_class, sub_tab_name, tab_name, package_id)
SELECT 900, 'com.privevel.iagent.gui.general.abstrct.ICallDetails', 'Call_Details', 'Call_Details', NULL
FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM pakg_func_impl_master WHERE tab_name = 'Call_Details');
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id)
SELECT 900, 'com.privevel.iagent.impl.DefaultCallDetailsImpl', NULL, 900
FROM DUAL WHERE EXISTS (SELECT 1 FROM pakg_func_impl_master WHERE impl_master_id = 900);
INSERT INTO pakg_func_impl_master (impl_master_id, base_class, sub_tab_name, tab_name, package_id) VALUES
(901, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Card_Summary', 'Credit_Cards', 2),
(902, 'com.privevel.iagent.fp.ICreditCard', 'Blocked_Credit_Card_Summary', 'Credit_Cards', 2),
(903, 'com.privevel.iagent.fp.ICreditCard', 'Active_Credit_Card_Summary', 'Credit_Cards', 2),
(904, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Cards_Details', 'Credit_Cards', 2),
(905, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Card_Ministatement', 'Credit_Cards', 2),
(906, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Card_Recent_Transactions', 'Credit_Cards', 2),
(907, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Card_Payments', 'Credit_Cards', 2),
(908, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Card_Block', 'Credit_Cards', 2),
(909, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Card_Block_All', 'Credit_Cards', 2),
(910, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Card_Activation', 'Credit_Cards', 2),
(911, 'com.privevel.iagent.fp.ICreditCard', 'Credit_Card_Activation_All', 'Credit_Cards', 2),
(912, 'com.privevel.iagent.fp.IDebitCard', 'Debit_Card_Summary', 'Debit_Cards', 2),
(913, 'com.privevel.iagent.fp.IDebitCard', 'Blocked_Debit_Card_Summary', 'Debit_Cards', 2),
(914, 'com.privevel.iagent.fp.IDebitCard', 'Active_Debit_Card_Summary', 'Debit_Cards', 2),
(915, 'com.privevel.iagent.fp.IDebitCard', 'Debit_Card_Transaction', 'Debit_Cards', 2),
(916, 'com.privevel.iagent.fp.IDebitCard', 'Debit_Card_Block', 'Debit_Cards', 2),
(917, 'com.privevel.iagent.fp.IDebitCard', 'Debit_Card_Block_All', 'Debit_Cards', 2),
(918, 'com.privevel.iagent.fp.IDebitCard', 'Debit_Card_Unblock', 'Debit_Cards', 2),
(919, 'com.privevel.iagent.fp.IDebitCard', 'Debit_Card_Unblock_All', 'Debit_Cards', 2),
(920, 'com.privevel.iagent.fp.IDebitCard', 'Debit_Card_Status', 'Debit_Cards', 2),
(921, 'com.privevel.iagent.fp.IDebitCard', 'Debit_Card_List', 'Debit_Cards', 2),
(922, 'com.privevel.iagent.fp.IPersonalBanking', 'All_Account_Summary', 'Personal_Banking', 2),
(923, 'com.privevel.iagent.fp.IPersonalBanking', 'Debit_Accounts', 'Personal_Banking', 2),
(924, 'com.privevel.iagent.fp.IPersonalBanking', 'Credit_Accounts', 'Personal_Banking', 2),
(925, 'com.privevel.iagent.fp.IPersonalBanking', 'Account_Summary', 'Personal_Banking', 2),
(926, 'com.privevel.iagent.fp.IPersonalBanking', 'Transactions', 'Personal_Banking', 2),
(927, 'com.privevel.iagent.fp.IPersonalBanking', 'Fund_Transfer', 'Personal_Banking', 2),
(928, 'com.privevel.iagent.fp.IPersonalBanking', 'Cheque_Book', 'Personal_Banking', 2),
(929, 'com.privevel.iagent.fp.IPersonalBanking', 'Cheque_Status', 'Personal_Banking', 2),
(930, 'com.privevel.iagent.fp.IPersonalBanking', 'ChequeBookStatus', 'Personal_Banking', 2),
(931, 'com.privevel.iagent.fp.IPersonalBanking', 'PostDatedCheques', 'Personal_Banking', 2),
(932, 'com.privevel.iagent.fp.IPersonalBanking', 'RejectedCheques', 'Personal_Banking', 2),
(933, 'com.privevel.iagent.fp.IPersonalBanking', 'ReturnedCheques', 'Personal_Banking', 2),
(934, 'com.privevel.iagent.fp.IPersonalBanking', 'Statement', 'Personal_Banking', 2),
(935, 'com.privevel.iagent.fp.IPersonalBanking', 'Billers_List', 'Personal_Banking', 2),
(936, 'com.privevel.iagent.fp.IPersonalBanking', 'Bills', 'Personal_Banking', 2),
(937, 'com.privevel.iagent.fp.IPersonalBanking', 'Bill_Payment', 'Personal_Banking', 2),
(938, 'com.privevel.iagent.fp.IPersonalBanking', 'BeneficiaryList', 'Personal_Banking', 2),
(939, 'com.privevel.iagent.fp.ILoanAccount', 'Loan_Summary', 'Loan_Accounts', 2),
(940, 'com.privevel.iagent.fp.ILoanAccount', 'Loan_Payment_Schedule', 'Loan_Accounts', 2);
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id) VALUES
(901, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 901),
(902, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 902),
(903, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 903),
(904, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 904),
(905, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 905),
(906, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 906),
(907, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 907),
(908, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 908),
(909, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 909),
(910, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 910),
(911, 'com.privevel.iagent.impl.DefaultCreditCardImpl', NULL, 911),
(912, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 912),
(913, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 913),
(914, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 914),
(915, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 915),
(916, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 916),
(917, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 917),
(918, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 918),
(919, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 919),
(920, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 920),
(921, 'com.privevel.iagent.impl.DefaultDebitCardImpl', NULL, 921),
(922, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 922),
(923, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 923),
(924, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 924),
(925, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 925),
(926, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 926),
(927, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 927),
(928, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 928),
(929, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 929),
(930, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 930),
(931, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 931),
(932, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 932),
(933, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 933),
(934, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 934),
(935, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 935),
(936, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 936),
(937, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 937),
(938, 'com.privevel.iagent.impl.DefaultPersonalBanking', NULL, 938),
(939, 'com.privevel.iagent.impl.DefaultLoanAccountImpl', NULL, 939),
(940, 'com.privevel.iagent.impl.DefaultLoanAccountImpl', NULL, 940);
INSERT INTO display_name (id, name, package_name) VALUES
(900, 'Card Number', 'FINANCIAL'),
(901, 'Status', 'FINANCIAL'),
(902, 'Limit', 'FINANCIAL'),
(903, 'Reference', 'FINANCIAL'),
(904, 'Amount', 'FINANCIAL'),
(905, 'From Account', 'FINANCIAL'),
(906, 'To Account', 'FINANCIAL'),
(907, 'Description', 'FINANCIAL'),
(908, 'Operation Date', 'FINANCIAL'),
(909, 'Account Number', 'FINANCIAL'),
(910, 'Branch Code', 'FINANCIAL'),
(911, 'Starting Balance', 'FINANCIAL'),
(912, 'Cheque Number', 'FINANCIAL'),
(913, 'Biller Id', 'FINANCIAL'),
(914, 'Biller Name', 'FINANCIAL'),
(915, 'Bill Number', 'FINANCIAL'),
(916, 'Amount Due', 'FINANCIAL'),
(917, 'Beneficiary Name', 'FINANCIAL'),
(918, 'Loan Type', 'FINANCIAL'),
(919, 'EMI', 'FINANCIAL'),
(920, 'Installment Number', 'FINANCIAL'),
(921, 'Balance', 'FINANCIAL');
INSERT INTO packg_func_field_details (field_id, field_name, priority0, priority1, display_name_id, impl_detail_id) VALUES
(900, 'cardNumber', 'false', 'true', 900, 901),
(901, 'card_status', 'false', 'true', 901, 901),
(902, 'card_Limit', 'false', 'true', 902, 901),
(903, 'cardNumber', 'false', 'true', 900, 902),
(904, 'card_status', 'false', 'true', 901, 902),
(905, 'card_Limit', 'false', 'true', 902, 902),
(906, 'cardNumber', 'false', 'true', 900, 903),
(907, 'card_status', 'false', 'true', 901, 903),
(908, 'card_Limit', 'false', 'true', 902, 903),
(909, 'cardNumber', 'false', 'true', 900, 904),
(910, 'card_status', 'false', 'true', 901, 904),
(911, 'card_Limit', 'false', 'true', 902, 904),
(912, 'cardNumber', 'false', 'true', 900, 905),
(913, 'trans_Ref_Num', 'false', 'true', 903, 905),
(914, 'trans_Amount', 'false', 'true', 904, 905),
(915, 'cardNumber', 'false', 'true', 900, 906),
(916, 'trans_Ref_Num', 'false', 'true', 903, 906),
(917, 'trans_Amount', 'false', 'true', 904, 906),
(918, 'fromAccount', 'false', 'true', 905, 907),
(919, 'toAccount', 'false', 'true', 906, 907),
(920, 'amount', 'false', 'true', 904, 907),
(921, 'p_Card_Num', 'false', 'true', 900, 908),
(922, 'p_Card_Num', 'false', 'true', 900, 909),
(923, 'p_Card_Num', 'false', 'true', 900, 910),
(924, 'p_Card_Num', 'false', 'true', 900, 911),
(925, 'cardNumber', 'false', 'true', 900, 912),
(926, 'cardStatusString', 'false', 'true', 901, 912),
(927, 'cardNumber', 'false', 'true', 900, 913),
(928, 'cardStatusString', 'false', 'true', 901, 913),
(929, 'cardNumber', 'false', 'true', 900, 914),
(930, 'cardStatusString', 'false', 'true', 901, 914),
(931, 'p_Htrs_Amount', 'false', 'true', 904, 915),
(932, 'p_Htrs_B_Desc', 'false', 'true', 907, 915),
(933, 'p_Trsh_Operation_Date', 'false', 'true', 908, 915),
(934, 'p_Card_Num', 'false', 'true', 900, 916),
(935, 'p_Card_Num', 'false', 'true', 900, 917),
(936, 'p_Card_Num', 'false', 'true', 900, 918),
(937, 'p_Card_Num', 'false', 'true', 900, 919),
(938, 'cardNumber', 'false', 'true', 900, 920),
(939, 'cardStatusString', 'false', 'true', 901, 920),
(940, 'cardNumber', 'false', 'true', 900, 921),
(941, 'cardStatusString', 'false', 'true', 901, 921),
(942, 'accountNumber', 'false', 'true', 909, 922),
(943, 'acc_Brch_Code', 'false', 'true', 910, 922),
(944, 'accountNumber', 'false', 'true', 909, 923),
(945, 'acc_Brch_Code', 'false', 'true', 910, 923),
(946, 'accountNumber', 'false', 'true', 909, 924),
(947, 'acc_Brch_Code', 'false', 'true', 910, 924),
(948, 'accountNumber', 'false', 'true', 909, 925),
(949, 'acc_Brch_Code', 'false', 'true', 910, 925),
(950, 'p_Htrs_Amount', 'false', 'true', 904, 926),
(951, 'p_Starting_Balance', 'false', 'true', 911, 926),
(952, 'p_Trsh_Operation_Date', 'false', 'true', 908, 926),
(953, 'fromAccount', 'false', 'true', 905, 927),
(954, 'toAccount', 'false', 'true', 906, 927),
(955, 'amount', 'false', 'true', 904, 927),
(956, 'fromAccount', 'false', 'true', 905, 928),
(957, 'toAccount', 'false', 'true', 906, 928),
(958, 'amount', 'false', 'true', 904, 928),
(959, 'chequeNumber', 'false', 'true', 912, 929),
(960, 'status', 'false', 'true', 901, 929),
(961, 'fromAccount', 'false', 'true', 905, 930),
(962, 'toAccount', 'false', 'true', 906, 930),
(963, 'amount', 'false', 'true', 904, 930),
(964, 'chequeNumber', 'false', 'true', 912, 931),
(965, 'status', 'false', 'true', 901, 931),
(966, 'chequeNumber', 'false', 'true', 912, 932),
(967, 'status', 'false', 'true', 901, 932),
(968, 'chequeNumber', 'false', 'true', 912, 933),
(969, 'status', 'false', 'true', 901, 933),
(970, 'fromAccount', 'false', 'true', 905, 934),
(971, 'toAccount', 'false', 'true', 906, 934),
(972, 'amount', 'false', 'true', 904, 934),
(973, 'billerId', 'false', 'true', 913, 935),
(974, 'billerName', 'false', 'true', 914, 935),
(975, 'billNumber', 'false', 'true', 915, 936),
(976, 'amountInput', 'false', 'true', 916, 936),
(977, 'fromAccount', 'false', 'true', 905, 937),
(978, 'toAccount', 'false', 'true', 906, 937),
(979, 'amount', 'false', 'true', 904, 937),
(980, 'beneficiaryName', 'false', 'true', 917, 938),
(981, 'accountNumber', 'false', 'true', 909, 938),
(982, 'accountNumber', 'false', 'true', 909, 939),
(983, 'loanType', 'false', 'true', 918, 939),
(984, 'amount', 'false', 'true', 904, 939),
(985, 'emi', 'false', 'true', 919, 939),
(986, 'installmentNumber', 'false', 'true', 920, 940),
(987, 'emi', 'false', 'true', 919, 940),
(988, 'balance', 'false', 'true', 921, 940);
-- Customer rights: with no Client_Rights implementation ClientRightsHandler gives the FINANCIAL functions.
INSERT INTO functions (functionid, clientrestrictflag, functionname, packageid) VALUES
(900, 'N', 'Credit_Cards', 2),
(901, 'N', 'Debit_Cards', 2),
(902, 'N', 'Personal_Banking', 2),
(903, 'N', 'Loan_Accounts', 2);
-- Loan types with their simulators, unless another seed has them; the simulation fields go to
-- the first loan type of each simulator.
INSERT INTO fp_loan_type (id, implementedClass, loan_type)
SELECT 900, 'com.privevel.iagent.impl.DefaultHomeLoanSimulator', 'Home Loan' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultHomeLoanSimulator');
INSERT INTO loan_simulation_field_details (field_id, display_name, field_name, loan_type, priority0, priority1)
SELECT 900, 'Installment', 'installmentNumber', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultHomeLoanSimulator'
UNION ALL SELECT 901, 'EMI', 'emi', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultHomeLoanSimulator'
UNION ALL SELECT 902, 'Principal', 'principal', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultHomeLoanSimulator'
UNION ALL SELECT 903, 'Interest', 'interest', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultHomeLoanSimulator'
UNION ALL SELECT 904, 'Balance', 'balance', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultHomeLoanSimulator';
INSERT INTO fp_loan_type (id, implementedClass, loan_type)
SELECT 901, 'com.privevel.iagent.impl.DefaultCarLoanSimulator', 'Car Loan' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultCarLoanSimulator');
INSERT INTO loan_simulation_field_details (field_id, display_name, field_name, loan_type, priority0, priority1)
SELECT 905, 'Installment', 'installmentNumber', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultCarLoanSimulator'
UNION ALL SELECT 906, 'EMI', 'emi', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultCarLoanSimulator'
UNION ALL SELECT 907, 'Principal', 'principal', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultCarLoanSimulator'
UNION ALL SELECT 908, 'Interest', 'interest', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultCarLoanSimulator'
UNION ALL SELECT 909, 'Balance', 'balance', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultCarLoanSimulator';
INSERT INTO fp_loan_type (id, implementedClass, loan_type)
SELECT 902, 'com.privevel.iagent.impl.DefaultPersonalLoanSimulator', 'Personal Loan' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultPersonalLoanSimulator');
INSERT INTO loan_simulation_field_details (field_id, display_name, field_name, loan_type, priority0, priority1)
SELECT 910, 'Installment', 'installmentNumber', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultPersonalLoanSimulator'
UNION ALL SELECT 911, 'EMI', 'emi', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultPersonalLoanSimulator'
UNION ALL SELECT 912, 'Principal', 'principal', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultPersonalLoanSimulator'
UNION ALL SELECT 913, 'Interest', 'interest', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultPersonalLoanSimulator'
UNION ALL SELECT 914, 'Balance', 'balance', MIN(id), 'false', 'true' FROM fp_loan_type WHERE implementedClass = 'com.privevel.iagent.impl.DefaultPersonalLoanSimulator';
